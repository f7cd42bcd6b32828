// Stand-in for DataTransport's BackendRegistry (an AAR-only library) under its renamed name: the
// backends events are sent through.
package web;

public interface WebClient {
}

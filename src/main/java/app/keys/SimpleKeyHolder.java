/*
 * KeyHolder with final fields that keeps the values given to its constructor and returns two of
 * them from its getters.
 */
package app.keys;

import material.KeyMaterial;

import agent.runtime.DeveloperOptionsState;

public class SimpleKeyHolder implements KeyHolder {
    public final DeveloperOptionsState certificate;
    public final long expiresAt;
    public final KeyMaterial keyMaterial;
    public final CertProfile profile;

    /**
     * Stores its arguments as given, with no null or range checks; expiresAt and profile are kept
     * alongside the fields the getters return.
     */
    public SimpleKeyHolder(long expiresAt, CertProfile certProfile, KeyMaterial keyMaterial, DeveloperOptionsState developerOptionsState, int i, int i2) {
        this.expiresAt = expiresAt;
        this.profile = certProfile;
        this.keyMaterial = keyMaterial;
        this.certificate = developerOptionsState;
    }

    @Override // app.keys.KeyHolder
    public KeyMaterial getKeyMaterial() {
        return this.keyMaterial;
    }

    @Override // app.keys.KeyHolder
    public DeveloperOptionsState getCertificate() {
        return this.certificate;
    }
}

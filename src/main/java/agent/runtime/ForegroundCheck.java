package agent.runtime;

public  interface ForegroundCheck extends ProbeHandler{

    /**
     * Reports whether the app is currently in the foreground.
     */
    public boolean isForeground();
}

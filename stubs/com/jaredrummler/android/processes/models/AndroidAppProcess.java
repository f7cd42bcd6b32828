// Stand-in for the android-processes library (an AAR-only library): one running app process.
package com.jaredrummler.android.processes.models;

public class AndroidAppProcess {
    public final int pid;
    public final String name;
    public final String packageName;

    public AndroidAppProcess(int pid, String name, String packageName) {
        this.pid = pid;
        this.name = name;
        this.packageName = packageName;
    }
}

// Stand-in for the android-processes library (an AAR-only library): lists the running app
// processes from /proc.
package com.jaredrummler.android.processes;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class AndroidProcesses {

    private AndroidProcesses() {
    }

    /** One entry per process whose command line is an app package name (with an optional ":suffix"). */
    public static List<AndroidAppProcess> getRunningAppProcesses() {
        List<AndroidAppProcess> processes = new ArrayList<>();
        File[] entries = new File("/proc").listFiles();
        if (entries == null) return processes;
        for (File entry : entries) {
            if (!entry.getName().matches("[0-9]+")) continue;
            try {
                String cmdline = new String(Files.readAllBytes(new File(entry, "cmdline").toPath()), StandardCharsets.UTF_8);
                int end = cmdline.indexOf('\0');
                String name = end < 0 ? cmdline : cmdline.substring(0, end);
                String packageName = name.split(":")[0];
                if (packageName.matches("[A-Za-z][\\w]*(\\.[A-Za-z][\\w]*)+")) {
                    processes.add(new AndroidAppProcess(Integer.parseInt(entry.getName()), name, packageName));
                }
            } catch (IOException | RuntimeException e) {
                // the process ended or is not readable
            }
        }
        return processes;
    }
}

package cn.sharesdk.integhelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for ShareSDK's desktop integration helper Integrater: finds the platform packages
 * (files named ShareSDK-&lt;Platform&gt;-&lt;version&gt;.jar, the core excepted) under its base
 * folder and keeps the platforms the user picked in MainFrame.
 */
public class Integrater {
    private static final String PREFIX = "ShareSDK-";

    private final File baseDir;
    private final List<String> selected = new ArrayList<>();

    public Integrater(String baseDir) {
        this.baseDir = new File(baseDir);
    }

    public String[] getPlatforms() {
        TreeSet<String> names = new TreeSet<>();
        collect(baseDir, names, 0);
        return names.toArray(new String[0]);
    }

    private void collect(File dir, TreeSet<String> names, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > 4) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, names, depth + 1);
                continue;
            }
            String n = f.getName();
            if (n.startsWith(PREFIX) && n.endsWith(".jar")) {
                String rest = n.substring(PREFIX.length(), n.length() - 4);
                // The platform is all before the version: ShareSDK-Wechat-Moments-2.7.2.jar is Wechat-Moments.
                String platform = rest.split("-(?=\\d)", 2)[0];
                if (!platform.isEmpty() && !"Core".equalsIgnoreCase(platform)) {
                    names.add(platform);
                }
            }
        }
    }

    /** Called by MainFrame with the platforms the user picked. */
    public void onResult(List<String> platforms) {
        selected.clear();
        selected.addAll(platforms);
    }

    public List<String> getSelected() {
        return selected;
    }
}

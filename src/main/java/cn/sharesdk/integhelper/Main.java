/*
 * Starts a desktop integration tool: it finds the classpath root directory and gives it to an
 * Integrater, which supplies the platform list. The list and the Integrater, as result handler,
 * then go to a MainFrame, which is shown.
 */
package cn.sharesdk.integhelper;

import android.app.Dialog;

import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.net.URLDecoder;

/**
 * 项目集成助手的程序入口
 */
public class Main {

    public static void main(String[] args) {
        String baseDir = getBaseDir();
        Integrater integ = new Integrater(baseDir);
        String[] plats = integ.getPlatforms();
        MainFrame frame = new MainFrame();
        frame.setPlatforms(plats);
        frame.setResultHandler(integ);
        if (!((Object) frame instanceof Dialog)) {
            frame.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) frame);
        }
    }

    private static String getBaseDir() {
        // getResource("") gives the classpath root as a URL, so its file part can hold
        // percent-escapes such as %20; the decode below turns them back into real characters.
        String file = Main.class.getClassLoader().getResource("").getFile();
        File f = new File(file);
        String path = f.getAbsolutePath();
        try {
            path = URLDecoder.decode(path, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

}

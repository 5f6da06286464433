package cn.sharesdk.integhelper;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * Stand-in for ShareSDK's desktop integration helper MainFrame: shows the platforms Integrater
 * found in a list and hands the ones picked to the result handler. Without a display it prints
 * the list instead.
 */
public class MainFrame {
    private String[] platforms = new String[0];
    private Integrater resultHandler;

    public void setPlatforms(String[] platforms) {
        this.platforms = platforms == null ? new String[0] : platforms;
    }

    public void setResultHandler(Integrater handler) {
        this.resultHandler = handler;
    }

    public void show() {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println("Platforms: " + Arrays.toString(platforms));
            return;
        }
        final JFrame frame = new JFrame("ShareSDK");
        final JList<String> list = new JList<>(platforms);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            if (resultHandler != null) {
                resultHandler.onResult(list.getSelectedValuesList());
            }
            frame.dispose();
        });
        frame.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        frame.getContentPane().add(ok, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.setSize(320, 400);
        frame.setVisible(true);
    }
}

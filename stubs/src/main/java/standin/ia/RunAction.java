// Stand-in for the InstallAnywhere installer that calls a project custom code action or rule;
// not served by any registry.
package standin.ia;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomCodeRule;
import com.zerog.ia.api.pub.InstallerProxy;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Runs one custom code class the way the installer does:
 *   java standin.ia.RunAction ActionClass[,ActionClass...] install|uninstall|rule [VAR=value ...]
 * (a class without a package is looked up in package "unnamed"; several run one after the other
 * in this one installer, as the steps of an installation do, until one aborts). The variables are set first,
 * names without the dollar signs. There is no user: each JOptionPane dialog the code opens is
 * answered with the next option index from the comma list in the system property ia.answers
 * (from its start again whenever the property changes; 0 once the list is used up). Prints the rule's result or the abort code, and every variable.
 */
public class RunAction {
    private static int asked;
    private static String list;
    private static boolean listening;

    public static void main(String[] args) throws Exception {
        Map<String, Object> vars = new TreeMap<String, Object>();
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            vars.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        InstallerProxy ip = null;
        for (String className : args[0].split(",")) if ((ip = run(className, args[1], vars)).aborted != null) break;
        for (Map.Entry<String, Object> e : vars.entrySet()) System.out.println(e.getKey() + "=" + e.getValue());
        System.exit(ip.aborted == null ? 0 : 2);
    }

    /**
     * Runs the class's install, uninstall or evaluateRule with these variables; afterwards vars
     * holds every variable, "RULE" the rule's result. The proxy tells whether install aborted.
     */
    public static InstallerProxy run(String className, String step, Map<String, Object> vars) throws Exception {
        answerDialogs();
        InstallerProxy ip = new InstallerProxy(vars);
        Class<?> c = Class.forName(className.contains(".") ? className : "unnamed." + className);
        Object code = c.getDeclaredConstructor().newInstance();
        if (step.equals("rule")) vars.put("RULE", ((CustomCodeRule) code).evaluateRule());
        else if (step.equals("install")) ((CustomCodeAction) code).install(ip);
        else ((CustomCodeAction) code).uninstall(ip);
        if (ip.aborted != null) System.out.println("aborted: " + ip.aborted);
        if (vars.containsKey("RULE")) System.out.println("rule: " + vars.get("RULE"));
        return ip;
    }

    /** Answers each option dialog once it opens, as described above (needs a display). */
    private static synchronized void answerDialogs() {
        if (GraphicsEnvironment.isHeadless() || listening) return;
        listening = true;
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() != WindowEvent.WINDOW_OPENED || !(e.getSource() instanceof JDialog)) return;
            JOptionPane pane = find((JDialog) e.getSource());
            if (pane == null) return;
            if (!System.getProperty("ia.answers", "").equals(list)) {
                list = System.getProperty("ia.answers", "");
                asked = 0;
            }
            String[] answers = list.split(",");
            int k = asked < answers.length && !answers[asked].isEmpty() ? Integer.parseInt(answers[asked].trim()) : 0;
            asked++;
            System.out.println("[dialog] " + pane.getMessage() + " -> " + k);
            pane.setValue(pane.getOptions() != null ? pane.getOptions()[k] : Integer.valueOf(k));
            // Hidden before show() entered its modal loop, the dialog would leave show() waiting
            // for good: it is hidden again until show() has returned and disposed of it.
            JDialog dialog = (JDialog) e.getSource();
            new Timer(100, t -> {
                if (dialog.isDisplayable()) dialog.setVisible(false);
                else ((Timer) t.getSource()).stop();
            }).start();
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    private static JOptionPane find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JOptionPane) return (JOptionPane) child;
            if (child instanceof Container) {
                JOptionPane found = find((Container) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}

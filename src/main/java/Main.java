/*
 * Creates one Console on the first startApp and keeps a static reference to the MIDlet, which
 * Console uses to reach the display and to quit.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {
    
    public  static Main main;
    boolean justStarted=true;
    
    protected void startApp() {
        try {
            // startApp runs again when the MIDlet resumes from pause, so this flag stops a second
            // Console from being built.
            if (justStarted){
                new Console();
                justStarted = false;
            }
        }catch (Throwable err){
            Alert alert = new Alert("Error", err.getMessage(), null, null);
            alert.setTimeout(5000);
            Display.getDisplay(this).setCurrent(alert);
        }
    }
    

    protected void pauseApp() {
    }
    

    protected void destroyApp(boolean unconditional) {
    }
    
    public Main(){
        main = this;
    }
}

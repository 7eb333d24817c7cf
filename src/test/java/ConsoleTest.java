/*
 * Tests the console screen of a MIDlet running in a headless emulator, which each test starts
 * afresh. Through the screen's fields and commandAction, the tests check its title, items, command
 * labels, write and read, exit, resume, and an alert when start-up goes wrong. Each test looks at
 * the screen only through shown() or commands(). shown() waits for the display thread first, so
 * screen changes still queued there have landed before the current screen is read.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class ConsoleTest {

    Console console;

    @Before
    public void start() throws Exception {
        // The tests read the running MIDlet from Main.main, so this launch must set it before
        // shown() is called.
        Headless.main(new String[]{"--usesystemclassloader", "Main"});
        console = (Console) shown();
    }

    static Displayable shown() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs the latch countdown after the display events already queued, so a
        // finished wait means those changes have taken effect.
        Display.getDisplay(Main.main).callSerially(done::countDown);
        // If the display thread doesn't run the callback within five seconds, the test fails here
        // instead of hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return Display.getDisplay(Main.main).getCurrent();
    }

    static String commands() {
        String labels = "";
        for (Object ui : MIDletBridge.getMIDletAccess(Main.main).getDisplayAccess().getCurrentUI().getCommandsUI()){
            // A space goes before each label, so the commands Ok and Exit give " Ok Exit".
            labels += " " + ((CommandUI) ui).getCommand().getLabel();
        }
        return labels;
    }

    @Test
    public void startShowsConsole() {
        assertEquals("Console:", console.getTitle());
        assertEquals(1, console.size());
        assertSame(console.code, console.get(0));
        assertEquals(" Ok Exit", commands());
    }

    @Test
    public void okKeepsCodeAndShowsBackThenBackShowsExit() {
        console.code.setString("+-.");
        console.commandAction(console.ok, console);
        assertEquals(" Ok Back", commands());
        assertEquals(1, console.size());
        assertEquals("+-.", console.code.getString());
        console.commandAction(console.back, console);
        assertEquals(" Ok Exit", commands());
    }

    @Test
    public void writeAppendsAndReadGivesCodeAtCount() {
        console.write("a");
        console.writeLn("b");
        String text = "";
        // Starts at 1 because item 0 is the code field.
        for (int i = 1; i < console.size(); i++){
            text += ((StringItem) console.get(i)).getText();
        }
        assertEquals("ab\n", text);
        assertEquals('x', console.read('x'));
        console.code.setString("+-.");
        // read gives the code character at count: with "+-.", count 1 gives '-', and count 3,
        // equal to the length, gives the default 'x'.
        console.count = 1;
        assertEquals('-', console.read('x'));
        console.count = 3;
        assertEquals('x', console.read('x'));
    }

    @Test
    public void exitDestroysMidlet() {
        assertNotNull(MIDletBridge.getMIDletContext(Main.main));
        console.commandAction(console.exit, console);
        assertNull(MIDletBridge.getMIDletContext(Main.main));
    }

    @Test
    public void resumeKeepsConsole() throws Exception {
        Main.main.pauseApp();
        Main.main.startApp();
        assertSame(console, shown());
    }

    @Test
    public void startUpErrorShowsAlert() throws Exception {
        Main midlet = Main.main;
        Main.main = null;
        midlet.justStarted = true;
        midlet.startApp();
        // Main.main is put back before shown() because shown() finds the display through it.
        Main.main = midlet;
        Alert alert = (Alert) shown();
        assertEquals("Error", alert.getTitle());
        assertEquals(5000, alert.getTimeout());
    }
}

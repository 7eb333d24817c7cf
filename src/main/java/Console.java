/*
 * Shows a form with a text field, an Ok command and one exit-type command, and moves between
 * screens in commandAction by stripping the form with clear and rebuilding it with Initialize: Ok
 * leads to a screen offering Back, Back to one offering Exit, and Exit ends the MIDlet through
 * Main.main.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class Console extends Form implements CommandListener{
    
    int count=0;
    TextField code;
    Command ok = new Command("Ok", Command.OK, 0);
    Command exit = new Command("Exit", Command.EXIT, 0);
    Command back = new Command("Back", Command.EXIT, 0);
    
    /**
     * The same TextField object is appended each time, so the typed text carries over from one
     * screen to the next.
     */
    public void Initialize(Command cmd){
        append(code);
        addCommand(ok);
        addCommand(cmd);
        Display.getDisplay(Main.main).setCurrent(this);
    }
    
    protected void clear(){
        deleteAll();
        removeCommand(ok);
        removeCommand(exit);
        removeCommand(back);
    }
    
     protected void write(String value){
         append(value);
     }
     
     protected void writeLn(){
         write("\n");
    }
     
     protected void writeLn(String value){
         write(value);
         writeLn();
     }
     
     /**
      * Returns the character at index count of the field's text, or the given buffer unchanged
      * when count is past the end; for example, text "ab" with count 2 returns buffer.
      */
     protected char read(char buffer){
         char [] charBuffer = code.getString().toCharArray();
         if (count < charBuffer.length){
             buffer = charBuffer[count];
         }
         return buffer;
     }    
     
    public void commandAction(Command cmd, Displayable d) {
        if (cmd == ok){
            clear();
            Initialize(back);
        }
        if(cmd==back){
            clear();
            Initialize(exit);
        }
        if (cmd == exit){
            clear();
            Main.main.notifyDestroyed();
        }
    }     
    
    public Console(){
        super("Console:");
        code = new TextField("Code:", new String(), 5000, TextField.ANY);
        setCommandListener(this);
        Initialize(exit);
    }
}

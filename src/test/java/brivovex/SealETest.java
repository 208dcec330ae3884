/*
 * Tests drive the SealE MIDlet inside a windowless MicroEmulator that runs on a daemon thread. The
 * MIDlet, its access object and its display access are static, so every test shares one running
 * instance, and a new one is launched only when the last test ended it. Each helper sends a
 * command through the display access and then polls until the current screen is a different
 * object. This lets assertSame check that going back returns the exact screen left before, not a
 * rebuilt copy.
 */
package brivovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

/**
 * Drives the MIDlet in MicroEmulator with no window, as a user would with the phone's keys. Every
 * test starts at the main menu, behind the splash.
 */
public class SealETest {

    /**
     * Kept static because JUnit makes a new test object for each test, but the emulator and its
     * MIDlet outlive that object.
     */
    private static MIDlet midlet;
    private static MIDletAccess access;
    private static DisplayAccess display;
    /**
     * Per test, the main menu reached in the setup method; tests compare returned screens to it by
     * identity.
     */
    private List menu;

    /** Starts the MIDlet in the emulator, the first time and after a test has ended it. */
    private static void launch() throws Exception {
        // The previous instance is remembered so the loop below waits for a newly created SealE
        // rather than accepting the one still registered from an earlier run.
        MIDlet old = midlet;
        Thread host = new Thread(() -> org.microemu.app.Headless.main(
                new String[] {"--rms", "memory", "--appclassloader", "system", "brivovex.SealE"}));
        host.setDaemon(true);
        host.start();
        // Polls up to 500 times with a 10 ms sleep after each try, about five seconds in all,
        // before failing.
        for (int i = 0; i < 500; i++, Thread.sleep(10)) {
            midlet = MIDletBridge.getCurrentMIDlet();
            if (midlet instanceof SealE && midlet != old) {
                access = MIDletBridge.getMIDletAccess(midlet);
                // The display access can still be null just after the MIDlet appears, so polling
                // goes on until it is available.
                if ((display = access.getDisplayAccess()) != null) {
                    return;
                }
            }
        }
        fail("the emulator did not start the MIDlet");
    }

    @Before
    public void startAtMenu() throws Exception {
        // A null context means the MIDlet was destroyed, as after the exit test, so a fresh launch
        // is needed; otherwise startApp resumes it, which brings the splash back.
        if (midlet == null || MIDletBridge.getMIDletContext(midlet) == null) {
            launch();
        } else {
            access.startApp();
        }
        menu = splashThenMenu();
    }

    /** Waits for the splash, checks it, dismisses it as the user would, and gives the menu. */
    private static List splashThenMenu() throws Exception {
        Alert splash = (Alert) until(shown -> shown instanceof Alert, "no splash");
        assertEquals("Seal Mobile Ensiklopedia", splash.getTitle());
        assertNotNull(splash.getImage());
        List list = (List) press("OK");
        assertEquals("Seal Mobile Ensiklopedia", list.getTitle());
        return list;
    }

    /** Waits until the screen shown passes the check, and gives it. */
    private static Displayable until(Predicate<Displayable> check, String failure) throws InterruptedException {
        for (int i = 0; i < 500; i++, Thread.sleep(10)) {
            if (check.test(display.getCurrent())) {
                return display.getCurrent();
            }
        }
        throw new AssertionError(failure);
    }

    /** Chooses entry i of the list shown, as the select key does. */
    private static Displayable choose(int i) throws InterruptedException {
        List list = (List) display.getCurrent();
        list.setSelectedIndex(i, true);
        display.commandAction(List.SELECT_COMMAND, list);
        // Waits by identity, so choosing an entry that leaves the same list object shown fails
        // after the polling limit.
        return until(shown -> shown != list, "still on " + list.getTitle());
    }

    /** Presses the soft command with this label on the screen shown. */
    private static Displayable press(String label) throws InterruptedException {
        Displayable shown = display.getCurrent();
        // The first command whose label matches is pressed; if none matches, the loop falls
        // through to the error naming the screen.
        for (Object ui : display.getCurrentUI().getCommandsUI()) {
            if (((CommandUI) ui).getCommand().getLabel().equals(label)) {
                display.commandAction(((CommandUI) ui).getCommand(), shown);
                return until(now -> now != shown, "still on " + shown.getTitle());
            }
        }
        throw new AssertionError("no " + label + " on " + shown.getTitle());
    }

    /** Checks that the screen shown is a form with this title and, first on it, an image. */
    private static void assertImageScreen(Displayable shown, String title) {
        assertEquals(title, shown.getTitle());
        // The casts also act as checks: a screen that is not a Form, or whose first item is not an
        // ImageItem, fails with ClassCastException.
        assertNotNull(((ImageItem) ((Form) shown).get(0)).getImage());
    }

    /**
     * Opens entries 0 to count - 1 of the list that open shows, one at a time, and checks that each
     * shows its own page (its first line is the entry's name) and that Kembali goes back to back.
     */
    private static void assertOwnPages(Callable<Displayable> open, int count, String form, Displayable back)
            throws Exception {
        for (int i = 0; i < count; i++) {
            // open is called on every pass because Kembali returns to back, which may be the
            // list's parent rather than the list itself.
            List pages = (List) open.call();
            Displayable page = choose(i);
            assertEquals(form, page.getTitle());
            // Only the text before the first newline is compared; for "Name\nDetails" that is
            // "Name", which must equal entry i.
            assertEquals(pages.getString(i), ((StringItem) ((Form) page).get(0)).getText().split("\n")[0]);
            assertSame(back, press("Kembali"));
        }
    }

    @Test
    public void startShowsSplashThenMenuWithIcons() throws Exception {
        // Launches again even though setup already started the MIDlet, so the splash is checked on
        // a first start; the old-instance check in launch waits for the new one.
        launch();
        List list = splashThenMenu();
        String[] entries = {"Bahan Evo pet", "Kumpulan Quest", "Bahan Manual G", "About", "Exit"};
        assertEquals(entries.length, list.size());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], list.getString(i));
            assertNotNull(entries[i], list.getImage(i));
        }
    }

    @Test
    public void aboutShowsCreditsAndMenuGoesBack() throws Exception {
        Form about = (Form) choose(3);
        assertImageScreen(about, "About");
        assertTrue(((StringItem) about.get(1)).getText().contains("Versi Midlet: 0.9b"));
        assertSame(menu, press("Menu"));
    }

    @Test
    public void exitEndsTheMIDlet() throws Exception {
        // Selects Exit directly instead of through choose, because the MIDlet is ended rather than
        // moved to another screen.
        menu.setSelectedIndex(4, true);
        display.commandAction(List.SELECT_COMMAND, menu);
        assertNull(MIDletBridge.getMIDletContext(midlet));
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void resumeShowsSplashThenTheSameMenu() throws Exception {
        access.pauseApp();
        access.startApp();
        assertSame(menu, splashThenMenu());
    }

    @Test
    public void evoEntriesOpenTheirOwnPages() throws Exception {
        Displayable classes = choose(0);
        assertEquals("Pilih Kelas Pet", classes.getTitle());
        // Entry counts for the pet-class lists at positions 0 to 3; position 4 is the image screen
        // tested separately.
        int[] sizes = {17, 13, 12, 4};
        for (int k = 0; k < sizes.length; k++) {
            final int petClass = k;
            assertOwnPages(() -> choose(petClass), sizes[k], "Bahan Evo", classes);
        }
    }

    @Test
    public void evoPositionImageAndBackToMenu() throws Exception {
        Displayable classes = choose(0);
        assertImageScreen(choose(4), "Posisi Bahan Evo");
        assertSame(classes, press("Kembali"));
        assertSame(menu, press("Menu"));
    }

    @Test
    public void questEntriesOpenTheirOwnPages() throws Exception {
        Displayable quests = choose(1);
        assertEquals("Pilih Quest", quests.getTitle());
        // Each pair is a quest position and the number of entries on its list.
        int[][] listsAndSizes = {{0, 6}, {1, 2}, {2, 8}, {7, 5}, {8, 6}};
        for (int[] list : listsAndSizes) {
            assertOwnPages(() -> choose(list[0]), list[1], "Langkah Quest", quests);
        }
    }

    @Test
    public void questsWithoutListShowUnderConstructionAndBackToMenu() throws Exception {
        // These quests have no list, and Kembali from them goes straight to the main menu, not to
        // the quest list.
        for (int quest : new int[] {3, 4, 5, 6, 9, 10, 11}) {
            choose(1);
            Displayable dev = choose(quest);
            assertImageScreen(dev, "Under Construction");
            assertTrue(((StringItem) ((Form) dev).get(1)).getText().contains("masih dalam proses pembuatan"));
            assertSame(menu, press("Kembali"));
        }
        choose(1);
        assertSame(menu, press("Menu"));
    }

    @Test
    public void manualEntriesOpenTheirOwnPages() throws Exception {
        Displayable manual = choose(2);
        assertEquals("Manual", manual.getTitle());
        // open returns the manual list without navigating, since Kembali from each page lands back
        // on that same list.
        assertOwnPages(() -> manual, 11, "Info Manual Refine", manual);
    }

    @Test
    public void manualPositionImageAndBackToMenu() throws Exception {
        Displayable manual = choose(2);
        // Position 11 follows the eleven pages at 0 to 10 checked in the manual test above.
        assertImageScreen(choose(11), "Posisi Bahan Manual");
        assertSame(manual, press("Kembali"));
        assertSame(menu, press("Kembali"));
    }
}

/*
 * Builds an offline reference application for a phone. It shows menus of pet evolution items,
 * quests and refine manuals, and each leaf entry opens a text resource read from the application
 * archive. Each gen method builds its screen on first use, keeps it in a field and makes it
 * current on every call, so the same method both creates a screen and moves to it. A single
 * commandAction finds where to go by comparing the source screen against those cached fields and
 * reading the selected index. bacaText reads resource text and returns null on failure, and the
 * three reader forms then show a placeholder instead. The reader forms are reused: each visit
 * clears them and fills them again.
 */
package brivovex;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

/**
 * The class is the command listener for every screen it builds, so every key press and list
 * selection in the application reaches commandAction here.
 */
public class SealE extends MIDlet implements CommandListener {

    /**
     * Alert types
     */
    private final static int ERROR = 0;
    /**
     * displayAlert switches on these two codes. A code matching neither leaves the alert with
     * whatever title and type it had before.
     */
    private final static int INFO = 1;
    /**
     * Screens
     */
    private List evo1;
    /**
     * Each screen field stays null until its gen method first runs. commandAction compares the
     * incoming Displayable against these fields by reference, so a screen that was never built can
     * never match a branch.
     */
    private List quest1;
    private List questAdel;
    private List questElim;
    private List questLime;
    private List menuScr;
    private List evoSeed;
    private List evoPiya;
    private List evoBird;
    private List evoHeaven;
    private List manual;
    private List quest4Hero;
    private List questSkill;
    /**
     * These forms are filled once on first display and never change. The reader forms isiE, isiQ
     * and isiM are emptied and refilled on each visit.
     */
    private Form about;
    private Form isiE;
    private Form isiQ;
    private Form isiM;
    private Form Dev;
    private Form notes;
    private Form notesM;
    /**
     * menu and kembali are both BACK commands with priority 1. commandAction tells them apart only
     * by object identity, so a screen must carry the same instance its branch checks, or the press
     * is ignored.
     */
    private final Command menu = new Command("Menu", Command.BACK, 1);
    private final Command kembali = new Command("Kembali", Command.BACK, 1);
    /**
     * pilih is handled exactly like List.SELECT_COMMAND, so either the implicit list selection or
     * this soft key opens the highlighted entry.
     */
    private final Command pilih = new Command("Pilih", Command.SCREEN, 2);
    /** Gambar Splash Screen */
    private Image splash;
    /** Gambar Menu Utama */
    private Image iconEvo;
    private Image iconQuest;
    private Image iconAbout;
    private Image iconExit;
    private Image iconManual;

    /** Gambar layar About, Notes dan Development */
    private Image imgAbout;
    private Image imgEvo;
    private Image imgManual;
    private Image imgUC;
    /**
     * Tampilkan Alert
     */
    private Alert alert;
    /**
     * Each item and text pair holds the content shown by one reader form. genReadQ, genReadE and
     * genReadM overwrite both on every call, so they always reflect the most recent read.
     */
    private StringItem itemQ;
    private StringItem itemE;
    private StringItem itemM;
    private String textQ;
    private String textE;
    private String textM;
    
     /** Quest Screen Choices */
    private String[] QuestScrChoices1 = {
        "Quest di Kuil Adel",
        "Quest di Elim",
        "Quest di Lime",
        "Quest di Zaid",
        "Quest di Madelin",
        "Quest di Militia Silon",
        "Quest di Sevis",
        "Quest Mempelajari Skill",
        "Quest 4 Pahlawan",
        "Quest Pedang Albereo",
        "Quest Pedang Tirbing",
        "Quest Menghilangnya Bale",};
    /**
     * Six entries match cases 0 to 5 in the questAdel branch. For example, index 4 opens
     * /quest/adel/pierre.txt.
     */
    private String[] questAdelIndex = {
        "Buku Resep Anna",
        "Jantung Elina",
        "Legenda Elim dan Bale",
        "Tempat Bercahaya",
        "Kembaran Pierre",
        "Tugu Kembar",};
    /**
     * Two entries match cases 0 and 1 in the questElim branch.
     */
    private String[] questElimIndex = {
        "Nama bangsawan",
        "Book of Prophecy",};
    /**
     * Eight entries match cases 0 to 7 in the questLime branch, each opening one file under
     * /quest/lime/.
     */
    private String[] questLimeIndex = {
        "Permintaan Aesa",
        "Menangkap Wood Golem",
        "Pewarna Semerah Darah",
        "Buku Cerita Nenek Flora",
        "Memberi Makan Babi",
        "Surat Jack",
        "Ujian Masuk Militia",
        "Bunga yang Aneh"
    };
    private String[] QuestMadelin = {
        "Kue Kebahagiaan",};
    private String[] QuestZaid = {
        "Quest Hantu Cilik",
        "Roh yang Kelaparan",
        "Missing Sir. Alley cat",
        "Pertanyaan Hiswill"
    };
    private String[] QuestMilitiaSilon = {
        "Permintaan Beatrice",
        "Permintaan Berner",
        "Tantangan Jheff",
        "Kisah Knight dan Penyihir",
        "Fake Crystal",
        "Cinta si Travel Agen"
    };
    private String[] QuestSevis = {
        "Surat Baldea",
        "Kue Sihir",
        "Bunga Berwarna Pelangi"
    };
    /**
     * Five entries match cases 0 to 4 in the questSkill branch. For example, index 2, the cleric
     * resurrection entry, opens /quest/skill/ressurection.txt.
     */
    private String[] questSkillIndex = {
        "Demolition - Craftsman",
        "Party Buff - Cleric",
        "Ressurection - Cleric",
        "Light Punishment - Knight",
        "Blizzard - Mage"
    };
    /**
     * Six entries match cases 0 to 5 in the quest4Hero branch, each opening one file under
     * /quest/4hero/.
     */
    private String[] quest4HeroIndex = {
        "Keberadaan Para Pahlawan",
        "Tanda Tangan Arus",
        "Tanda Tangan Claire",
        "Tanda Tangan Baldea",
        "Tanda Tangan Duran",
        "Jejak 4 Pahlawan"
    };
    private String[] QuestSword = {
        "Pedang Tirbing dan Albereo",
        "Pedang Suci dan Pedang Iblis"
    };
    private String[] QuestBale = {
        "Buku Anna",
        "Quest di Elim",};
    
    /**Pet Egg Screen Choices */
    private String[] EvoScrChoices1 = {
        "Seed Egg",
        "Piya Egg",
        "Bird Egg",
        "Heaven Egg",
        "Posisi/Urutan Bahan",};
    /**
     * Seventeen entries match cases 0 to 16 in the evoSeed branch, so the array position selects
     * the file. For example, index 3 opens junmoo.txt and index 16 opens pumpkin.txt.
     */
    private String[] Seed = {
        "Seed",
        "Bud",
        "Shuck",
        "Junior Moo Moo",
        "Green Pumpkin",
        "Flower bud",
        "Beanie",
        "Pretty Beanie",
        "King Moo Moo",
        "Pretty Moo Moo",
        "Pumpkin Head",
        "Amber",
        "Sun Flower",
        "Warrior Moo-Moo",
        "Warrior Beanie",
        "Rose",
        "Pumpkin",};
    /**
     * Thirteen entries match cases 0 to 12 in the evoPiya branch.
     */
    private String[] Piya = {
        "Piya Egg",
        "Baby Piya",
        "Silly Piya",
        "Smart Piya",
        "Healthy Piya",
        "Clown Piya",
        "Extraordinary Piya",
        "Magician Piya",
        "Cleric Piya",
        "Knight Piya",
        "Chicken",
        "Hero Piya",
        "Warrior Piya",};
    /**
     * Twelve entries match cases 0 to 11 in the evoBird branch.
     */
    private String[] Bird = {
        "Bird Egg",
        "Legged Bird Egg",
        "Bat Winged Egg",
        "Feather Winged Egg",
        "Baby Bat",
        "Blood-Sucking Bat",
        "Pig Bat",
        "Crow",
        "Pair of Love-Birds",
        "Owl",
        "Salamander",
        "Eagle",};
    /**
     * Four entries match cases 0 to 3 in the evoHeaven branch.
     */
    private String[] Heaven = {
        "Heaven Egg",
        "Baby",
        "Girl",
        "Lady",
    };
    /**
     * The first eleven entries map to /manual/g5.txt through /manual/g15.txt, so the file number
     * is the index plus 5. The twelfth entry, index 11, opens the image-only notesM form instead
     * of a text file.
     */
    private String[] manualIndex = {
        "Refine Manual G(5)",
        "Refine Manual G(6)",
        "Refine Manual G(7)",
        "Refine Manual G(8)",
        "Refine Manual G(9)",
        "Refine Manual G(10)",
        "Refine Manual G(11)",
        "Refine Manual G(12)",
        "Refine Manual G(13)",
        "Refine Manual G(14)",
        "Refine Manual G(15)",
        "Posisi/Urutan Bahan",};
    /**
     * The constructor fetches this once, and every screen change in the class goes through it.
     */
    private Display display;

    /**
     * The constructor only loads images and builds the startup alert. Screens are built later by
     * the gen methods, after the images they embed have had their one chance to load.
     */
    public SealE() {
        display = Display.getDisplay(this);
        /** Splash Screen */
        try {
            // All images load in one try block. If one load fails, that image and every image
            // after it in this block stay null, and loading goes on past the catch. For example,
            // if quest.png fails, iconQuest through imgUC are all null.
            splash = Image.createImage("/icon/splashkict.png");
            /** Main Menu Image*/
            iconEvo = Image.createImage("/icon/evo.png");
            iconQuest = Image.createImage("/icon/quest.png");
            iconAbout = Image.createImage("/icon/about.png");
            iconExit = Image.createImage("/icon/exit.png");
            iconManual = Image.createImage("/icon/refine.png");
            /** About Screen Image*/
            imgAbout = Image.createImage("/icon/imgabout.png");
            /** Notes Screen Image*/
            imgEvo = Image.createImage("/icon/imgevo.png");
            imgManual = Image.createImage("/icon/imgmanual.png");
            /** Development Image */
            imgUC = Image.createImage("/icon/uc.png");
        } catch (IOException io) {
            System.out.print("Error found" + io);
        }
        // This one alert is both the startup screen and the error popup. displayAlert overwrites
        // its text, title and type, so a later startApp shows whatever displayAlert last set. If
        // the splash image failed to load, the alert has no image.
        alert = new Alert("Seal Mobile Ensiklopedia", "Seal Mobile Ensiklopedia by Coder01", splash, AlertType.INFO);
    }

    public void startApp() {
        // genMainScr already makes the menu current. This call then puts the alert in front, and
        // the menu is shown once the alert is dismissed. Both requests go through the same queue,
        // so the menu's request cannot land after the alert and hide it. startApp runs again on
        // every resume after pauseApp, so the alert reappears each time.
        genMainScr();
        display.setCurrent(alert);
    }

    public void pauseApp() {
        // A null argument asks the device to move the application to the background. No cached
        // screen is discarded, so a resume reuses every screen already built.
        display.setCurrent(null);
    }

    /**
     * Nothing is held that needs releasing. midletExit calls this before notifyDestroyed, because
     * notifyDestroyed does not call it.
     */
    public void destroyApp(boolean unconditional) {
    }

    /** Main Menu */
    private Screen genMainScr() {
        // The list is built only once. Later calls skip straight to making it current, so its
        // entries and icons never change after the first call.
        if (menuScr == null) {
            menuScr = new List("Seal Mobile Ensiklopedia", List.IMPLICIT);
            menuScr.addCommand(pilih);
            // If an icon failed to load in the constructor, its field is null and the entry shows
            // its text alone. The order of these appends fixes the indexes 0 to 4 used in the
            // menuScr branch of commandAction.
            menuScr.append("Bahan Evo pet", iconEvo);
            menuScr.append("Kumpulan Quest", iconQuest);
            menuScr.append("Bahan Manual G", iconManual);
            menuScr.append("About", iconAbout);
            menuScr.append("Exit", iconExit);
            // No back command is added, so the menuScr branch only ever sees a selection.
            menuScr.setCommandListener(this);
        }
        // Because this runs on every call, genMainScr doubles as the way back to the main menu
        // from the about form, the under-construction form and the evo1, quest1 and manual lists.
        display.setCurrent(menuScr);
        return menuScr;
    }

    /**
     * Keluar dari Midlet
     */
    private void midletExit() {
        // destroyApp is called directly because notifyDestroyed only tells the platform the
        // application is finished. Any cleanup placed in destroyApp would otherwise be skipped on
        // this exit path.
        destroyApp(false);
        notifyDestroyed();
    }
    /** About Screen */
    private static String tentang = "\n"
            + "Seal Mobile Ensiklopedia\n"
            + "Versi Midlet: 0.9b\n"
            + "-:Coder:-\n"
            + "[Trickster]Coder01\n"
            + "-:Translator:-\n"
            + "[Craftsman]Translator01\n"
            + "-:Tester/Sub:-\n"
            + "[Trickster]Tester01\n"
            + "[Cleric]Tester02\n"
            + "[Clown]Tester03\n"
            + "[Warrior]Tester04\n"
            + "[Warrior]Tester05\n"
            + "-:Sumber:-\n"
            + "http://sealonline.wikia.com/\n"
            + "http://wiki.source-one.example/seal/\n"
            + "http://source-two.example/\n"
            + "http://source-three.example/\n"
            + "Mail: coder01@mail.example\n"
            + "Copyright \u00a9 2011.\n"
            + "Coder01.\n"
            + "All rights reserved\n";

    /** Develop Screen */
    private static String develop = "\nMaaf, Bagian ini masih dalam proses pembuatan";

    /**
     * Nampilkan About Screen
     */
    private Screen genAbout() {
        // The form is filled once. The image comes first and the text below it, in append order.
        if (about == null) {
            about = new Form("About");
            // A null imgAbout, left behind when image loading stopped early, gives an image item
            // with nothing to draw.
            about.append(new ImageItem(null, imgAbout, ImageItem.LAYOUT_CENTER, null));
            // Appending a String adds it to the form as a text item.
            about.append(tentang);
            about.addCommand(menu);
            about.setCommandListener(this);
        }
        display.setCurrent(about);
        return about;
    }

    /**
     * Nampilkan Development Screen
     */
    private Screen genDevelop() {
        // Quest list entries 3 to 6 and 9 to 11 all open this one form. Its kembali command leads
        // to the main menu in commandAction, not back to the quest list.
        if (Dev == null) {
            Dev = new Form("Under Construction");
            Dev.append(new ImageItem(null, imgUC, ImageItem.LAYOUT_CENTER, null));
            Dev.append(develop);
            Dev.addCommand(kembali);
            Dev.setCommandListener(this);
        }
        display.setCurrent(Dev);
        return Dev;
    }

    /**
     * Evo Class Choice
     */
    private Screen genViewEvo1() {
        if (evo1 == null) {
            // The list copies its entries from EvoScrChoices1 when it is built. Changing the array
            // later does not change a list that already exists.
            evo1 = new List("Pilih Kelas Pet", List.IMPLICIT, EvoScrChoices1, null);
            evo1.addCommand(menu);
            evo1.addCommand(pilih);
            evo1.setCommandListener(this);
        }
        display.setCurrent(evo1);
        return evo1;
    }

    /**
     * Seed Screen
     */
    private Screen genViewSeed() {
        // The seed list, like the piya, bird and heaven lists below, uses kembali rather than
        // menu, and commandAction sends that kembali back to evo1.
        if (evoSeed == null) {
            evoSeed = new List("Pilih Jenis Pet", List.IMPLICIT, Seed, null);
            evoSeed.addCommand(kembali);
            evoSeed.addCommand(pilih);
            evoSeed.setCommandListener(this);
        }
        display.setCurrent(evoSeed);
        return evoSeed;
    }

    /**
     * Piya Screen
     */
    private Screen genViewPiya() {
        if (evoPiya == null) {
            evoPiya = new List("Pilih Jenis Pet", List.IMPLICIT, Piya, null);
            evoPiya.addCommand(kembali);
            evoPiya.addCommand(pilih);
            evoPiya.setCommandListener(this);
        }
        display.setCurrent(evoPiya);
        return evoPiya;
    }

    /**
     * Bird Screen
     */
    private Screen genViewBird() {
        if (evoBird == null) {
            evoBird = new List("Pilih Jenis Pet", List.IMPLICIT, Bird, null);
            evoBird.addCommand(kembali);
            evoBird.addCommand(pilih);
            evoBird.setCommandListener(this);
        }
        display.setCurrent(evoBird);
        return evoBird;
    }

    /**
     * Heaven Screen
     */
    private Screen genViewHeaven() {
        if (evoHeaven == null) {
            evoHeaven = new List("Pilih Jenis Pet", List.IMPLICIT, Heaven, null);
            evoHeaven.addCommand(kembali);
            evoHeaven.addCommand(pilih);
            evoHeaven.setCommandListener(this);
        }
        display.setCurrent(evoHeaven);
        return evoHeaven;
    }
    /**
     * Notes Screen Evo
     */
    private Screen genViewNote() {
        // The form holds only the evo note image, with no text, and its kembali returns to evo1.
        if (notes == null) {
            notes = new Form("Posisi Bahan Evo");
            notes.append(new ImageItem(null, imgEvo, ImageItem.LAYOUT_CENTER, null));
            notes.addCommand(kembali);
            notes.setCommandListener(this);
        }
        display.setCurrent(notes);
        return notes;
    }
    
    /**
     * Notes Screen Manual
     */
    private Screen genViewNoteM() {
        // Same shape as genViewNote but for the manual note image, and its kembali returns to the
        // manual list.
        if (notesM == null) {
            notesM = new Form("Posisi Bahan Manual");
            notesM.append(new ImageItem(null, imgManual, ImageItem.LAYOUT_CENTER, null));
            notesM.addCommand(kembali);
            notesM.setCommandListener(this);
        }
        display.setCurrent(notesM);
        return notesM;
    }
    
    
    /**
     * Quest Screen
     */
    private Screen genViewQuest1() {
        // The quest list is a top-level screen, so it carries menu, which returns to the main
        // menu, while the sub-lists under it carry kembali.
        if (quest1 == null) {
            quest1 = new List("Pilih Quest", List.IMPLICIT, QuestScrChoices1, null);
            quest1.addCommand(menu);
            quest1.addCommand(pilih);
            quest1.setCommandListener(this);
        }
        display.setCurrent(quest1);
        return quest1;
    }

    /**
     * The sub-quest lists built here and below all share one pattern: kembali returns to quest1,
     * and a selection opens a text file through genReadQ.
     */
    private Screen genViewAdel() {
        if (questAdel == null) {
            questAdel = new List("Quest di Kuil Adel", List.IMPLICIT, questAdelIndex, null);
            questAdel.addCommand(kembali);
            questAdel.addCommand(pilih);
            questAdel.setCommandListener(this);
        }
        display.setCurrent(questAdel);
        return questAdel;
    }

    private Screen genViewElim() {
        if (questElim == null) {
            questElim = new List("Quest di Elim", List.IMPLICIT, questElimIndex, null);
            questElim.addCommand(kembali);
            questElim.addCommand(pilih);
            questElim.setCommandListener(this);
        }
        display.setCurrent(questElim);
        return questElim;
    }
    private Screen genViewLime() {
        if (questLime == null) {
            questLime = new List("Quest di Lime", List.IMPLICIT, questLimeIndex, null);
            questLime.addCommand(kembali);
            questLime.addCommand(pilih);
            questLime.setCommandListener(this);
        }
        display.setCurrent(questLime);
        return questLime;
    }
    private Screen genViewSkillQ() {
        if (questSkill == null) {
            questSkill = new List("Quest Mendapatkan Skill", List.IMPLICIT, questSkillIndex, null);
            questSkill.addCommand(kembali);
            questSkill.addCommand(pilih);
            questSkill.setCommandListener(this);
        }
        display.setCurrent(questSkill);
        return questSkill;
    }
    private Screen genViewHero() {
        if (quest4Hero == null) {
            quest4Hero = new List("Quest 4 Pahlawan", List.IMPLICIT, quest4HeroIndex, null);
            quest4Hero.addCommand(kembali);
            quest4Hero.addCommand(pilih);
            quest4Hero.setCommandListener(this);
        }
        display.setCurrent(quest4Hero);
        return quest4Hero;
    }
     /**
     * Manual Screen
     */
    private Screen genViewManual() {
        // The manual list is opened from the main menu, so its kembali goes to genMainScr rather
        // than to another list.
        if (manual == null) {
            manual = new List("Manual", List.IMPLICIT, manualIndex, null);
            manual.addCommand(kembali);
            manual.addCommand(pilih);
            manual.setCommandListener(this);
        }
        display.setCurrent(manual);
        return manual;
    }
    
    /**Baca ISI Quest */
    private Screen genReadQ(String path) {
        // Both branches build the same content. The first call creates the form, and each later
        // call uses deleteAll to remove the previous item before appending the new one. For
        // example, opening annacook.txt and then elina.txt leaves only the elina text on the form.
        if (isiQ == null) {
            isiQ = new Form("Langkah Quest");
            // A null return from bacaText, meaning the resource is missing or unreadable, shows
            // the placeholder item with a label instead of the text. An empty file returns an
            // empty string, so it shows an empty item, not the placeholder.
            if ((textQ = bacaText(path)) != null) {
                itemQ = new StringItem("", textQ);
            } else {
                itemQ = new StringItem("Maaf", "Masih dalam proses pembuatan");
            }
            isiQ.append(itemQ);
        } else {
            isiQ.deleteAll();
            if ((textQ = bacaText(path)) != null) {
                itemQ = new StringItem("", textQ);
            } else {
                itemQ = new StringItem("Maaf", "Masih dalam proses pembuatan");
            }
            isiQ.append(itemQ);
        }
        // This runs on every call, but adding a command that is already on the screen has no
        // effect, so the form never gets a second Kembali.
        isiQ.addCommand(kembali);
        display.setCurrent(isiQ);
        // The same listener is set again on each call, so repeated calls leave the form's routing
        // unchanged.
        isiQ.setCommandListener(this);
        return isiQ;
    }
    /**
     * This reader form is shared by all four pet lists. commandAction sends its kembali to evo1,
     * whichever egg list the entry came from.
     */
    private Screen genReadE(String path) {
        if (isiE == null) {
            isiE = new Form("Bahan Evo");
            if ((textE = bacaText(path)) != null) {
                itemE = new StringItem("", textE);
            } else {
                itemE = new StringItem("Maaf", "Masih dalam proses pembuatan");
            }
            isiE.append(itemE);
        } else {
            isiE.deleteAll();
            if ((textE = bacaText(path)) != null) {
                itemE = new StringItem("", textE);
            } else {
                itemE = new StringItem("Maaf", "Masih dalam proses pembuatan");

            }
            isiE.append(itemE);
        }
        isiE.addCommand(kembali);
        display.setCurrent(isiE);
        isiE.setCommandListener(this);
        return isiE;
    }
    
    /** Tampilkan Isi Manual */
    private Screen genReadM(String path) {
        if (isiM == null) {
            isiM = new Form("Info Manual Refine");
            if ((textM = bacaText(path)) != null) {
                itemM = new StringItem("", textM);
            } else {
                itemM = new StringItem("Maaf", "Masih dalam proses pembuatan");
            }
            isiM.append(itemM);
        } else {
            isiM.deleteAll();
            if ((textM = bacaText(path)) != null) {
                itemM = new StringItem("", textM);
            } else {
                itemM = new StringItem("Maaf", "Masih dalam proses pembuatan");
            }
            isiM.append(itemM);
        }
        isiM.addCommand(kembali);
        display.setCurrent(isiM);
        isiM.setCommandListener(this);
        return isiM;
    }
    
    /** Nampilkan Alert */
    private void displayAlert(int type, String msg, Screen next) {
        // The message is set before the switch, so it changes even when the type code matches no
        // case.
        alert.setString(msg);
        switch (type) {
            case ERROR:
                alert.setTitle("Error!");
                alert.setType(AlertType.ERROR);
                break;
            case INFO:
                alert.setTitle("Info");
                alert.setType(AlertType.INFO);
                break;
        }
        // With a null next, the alert returns to whatever screen was current when it was raised.
        // Every shown caller passes its own list, so dismissing an error leaves the user where the
        // bad selection was made.
        display.setCurrent(alert, next == null ? display.getCurrent() : next);
    }

    /**
     * Tangani perintah dari semua layar
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == menuScr) {
            if (command == List.SELECT_COMMAND || command == pilih) {
                // The cases follow the append order in genMainScr: 0 evo, 1 quest, 2 manual, 3
                // about, 4 exit. The default runs only for an index outside that range, such as -1
                // when nothing is selected.
                switch (menuScr.getSelectedIndex()) {
                    case 0:
                        genViewEvo1();
                        break;
                    case 1:
                        genViewQuest1();
                        break;
                    case 2:
                        genViewManual();
                        break;
                    case 3:
                        genAbout();
                        break;
                    case 4:
                        midletExit();
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", menuScr);
                }
            }
        } else if (displayable == about) {
            if (command == menu) {
                genMainScr();
            }
        } else if (displayable == isiQ) {
            // A quest text always returns to the top quest list, not to the sub-list it came from.
            // For example, a quest opened from questLime comes back to quest1.
            if (command == kembali) {
                genViewQuest1();
            }
        } else if (displayable == isiE) {
            if (command == kembali) {
                genViewEvo1();
            }
        } else if (displayable == isiM) {
            // The manual reader returns to the manual list, so the user can pick another manual
            // entry directly.
            if (command == kembali) {
                genViewManual();
            }
        } else if (displayable == Dev) {
            if (command == kembali) {
                genMainScr();
            }
        } else if (displayable == notes) {
            if (command == kembali) {
                genViewEvo1();
            }
        } else if (displayable == notesM) {
            if (command == kembali) {
                genViewManual();
            }
        } else if (displayable == evo1) {
            if (command == menu) {
                genMainScr();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                // The indexes follow EvoScrChoices1: 0 to 3 open the four egg lists and 4 opens
                // the image-only note form.
                switch (evo1.getSelectedIndex()) {
                    case 0:
                        genViewSeed();
                        break;
                    case 1:
                        genViewPiya();
                        break;
                    case 2:
                        genViewBird();
                        break;
                    case 3:
                        genViewHeaven();
                        break;
                    case 4:
                        genViewNote();
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", evo1);
                }
            }
        } else if (displayable == evoSeed) {
            if (command == kembali) {
                genViewEvo1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                // Each case index equals the position of the name in the Seed array. For example,
                // index 7, the eighth entry, opens prettybeanie.txt.
                switch (evoSeed.getSelectedIndex()) {
                    case 0:
                        genReadE("/evo/seed/seed.txt");
                        break;
                    case 1:
                        genReadE("/evo/seed/bud.txt");
                        break;
                    case 2:
                        genReadE("/evo/seed/shuck.txt");
                        break;
                    case 3:
                        genReadE("/evo/seed/junmoo.txt");
                        break;
                    case 4:
                        genReadE("/evo/seed/gpumpkin.txt");
                        break;
                    case 5:
                        genReadE("/evo/seed/flower.txt");
                        break;
                    case 6:
                        genReadE("/evo/seed/beanie.txt");
                        break;
                    case 7:
                        genReadE("/evo/seed/prettybeanie.txt");
                        break;
                    case 8:
                        genReadE("/evo/seed/kingmoo.txt");
                        break;
                    case 9:
                        genReadE("/evo/seed/prettymoo.txt");
                        break;
                    case 10:
                        genReadE("/evo/seed/pumpkinh.txt");
                        break;
                    case 11:
                        genReadE("/evo/seed/amber.txt");
                        break;
                    case 12:
                        genReadE("/evo/seed/sunflower.txt");
                        break;
                    case 13:
                        genReadE("/evo/seed/warmoo.txt");
                        break;
                    case 14:
                        genReadE("/evo/seed/warbeanie.txt");
                        break;
                    case 15:
                        genReadE("/evo/seed/rose.txt");
                        break;
                    case 16:
                        genReadE("/evo/seed/pumpkin.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", evoSeed);
                }
            }
        } else if (displayable == evoPiya) {
            if (command == kembali) {
                genViewEvo1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                // The cases follow the Piya array order. For example, index 7 opens magepiya.txt.
                switch (evoPiya.getSelectedIndex()) {
                    case 0:
                        genReadE("/evo/piya/piyaegg.txt");
                        break;
                    case 1:
                        genReadE("/evo/piya/babypiya.txt");
                        break;
                    case 2:
                        genReadE("/evo/piya/sillypiya.txt");
                        break;
                    case 3:
                        genReadE("/evo/piya/smartpiya.txt");
                        break;
                    case 4:
                        genReadE("/evo/piya/healthypiya.txt");
                        break;
                    case 5:
                        genReadE("/evo/piya/clownpiya.txt");
                        break;
                    case 6:
                        genReadE("/evo/piya/extrapiya.txt");
                        break;
                    case 7:
                        genReadE("/evo/piya/magepiya.txt");
                        break;
                    case 8:
                        genReadE("/evo/piya/clericpiya.txt");
                        break;
                    case 9:
                        genReadE("/evo/piya/knightpiya.txt");
                        break;
                    case 10:
                        genReadE("/evo/piya/chicken.txt");
                        break;
                    case 11:
                        genReadE("/evo/piya/heropiya.txt");
                        break;
                    case 12:
                        genReadE("/evo/piya/warriorpiya.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", evoPiya);
                }
            }
        } else if (displayable == evoBird) {
            if (command == kembali) {
                genViewEvo1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                // The cases follow the Bird array order. For example, index 8 opens pairbird.txt.
                switch (evoBird.getSelectedIndex()) {
                    case 0:
                        genReadE("/evo/bird/birdegg.txt");
                        break;
                    case 1:
                        genReadE("/evo/bird/legged.txt");
                        break;
                    case 2:
                        genReadE("/evo/bird/batwing.txt");
                        break;
                    case 3:
                        genReadE("/evo/bird/featherwing.txt");
                        break;
                    case 4:
                        genReadE("/evo/bird/babybat.txt");
                        break;
                    case 5:
                        genReadE("/evo/bird/bloodbat.txt");
                        break;
                    case 6:
                        genReadE("/evo/bird/pigbat.txt");
                        break;
                    case 7:
                        genReadE("/evo/bird/crow.txt");
                        break;
                    case 8:
                        genReadE("/evo/bird/pairbird.txt");
                        break;
                    case 9:
                        genReadE("/evo/bird/owl.txt");
                        break;
                    case 10:
                        genReadE("/evo/bird/salamander.txt");
                        break;
                    case 11:
                        genReadE("/evo/bird/eagle.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", evoBird);
                }
            }
        } else if (displayable == evoHeaven) {
            if (command == kembali) {
                genViewEvo1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                // The cases follow the Heaven array order, one file per entry under /evo/heaven/.
                switch (evoHeaven.getSelectedIndex()) {
                    case 0:
                        genReadE("/evo/heaven/egg.txt");
                        break;
                    case 1:
                        genReadE("/evo/heaven/baby.txt");
                        break;
                    case 2:
                        genReadE("/evo/heaven/girl.txt");
                        break;
                    case 3:
                        genReadE("/evo/heaven/lady.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", evoHeaven);
                }
            }
        } else if (displayable == quest1) {
            if (command == menu) {
                genMainScr();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                // Only indexes 0, 1, 2, 7 and 8 lead to a real sub-list. Index 4, for example,
                // falls through to genDevelop and shows the under-construction form.
                switch (quest1.getSelectedIndex()) {
                    case 0:
                        genViewAdel();
                        break;
                    case 1:
                        genViewElim();
                        break;
                    case 2:
                        genViewLime();
                        break;
                    case 3:
                        genDevelop();
                        break;
                    case 4:
                        genDevelop();
                        break;
                    case 5:
                        genDevelop();
                        break;
                    case 6:
                        genDevelop();
                        break;
                    case 7:
                        genViewSkillQ();
                        break;
                    case 8:
                        genViewHero();
                        break;
                    case 9:
                        genDevelop();
                        break;
                    case 10:
                        genDevelop();
                        break;
                    case 11:
                        genDevelop();
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", quest1);
                }
            }
        } else if (displayable == questAdel) {
            if (command == kembali) {
                genViewQuest1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                // Each case opens one quest text through genReadQ. A missing file shows the
                // placeholder form rather than an alert.
                switch (questAdel.getSelectedIndex()) {
                    case 0:
                        genReadQ("/quest/adel/annacook.txt");
                        break;
                    case 1:
                        genReadQ("/quest/adel/elina.txt");
                        break;
                    case 2:
                        genReadQ("/quest/adel/legenda.txt");
                        break;
                    case 3:
                        genReadQ("/quest/adel/cahaya.txt");
                        break;
                    case 4:
                        genReadQ("/quest/adel/pierre.txt");
                        break;
                    case 5:
                        genReadQ("/quest/adel/tugu.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", questAdel);
                }
            }
        } else if (displayable == questElim) {
            if (command == kembali) {
                genViewQuest1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                switch (questElim.getSelectedIndex()) {
                    case 0:
                        genReadQ("/quest/elim/noble.txt");
                        break;
                    case 1:
                        genReadQ("/quest/elim/book.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", questElim);
                }
            }
        } else if (displayable == questLime) {
            if (command == kembali) {
                genViewQuest1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                switch (questLime.getSelectedIndex()) {
                    case 0:
                        genReadQ("/quest/lime/aesa.txt");
                        break;
                    case 1:
                        genReadQ("/quest/lime/woodgolem.txt");
                        break;
                    case 2:
                        genReadQ("/quest/lime/reddye.txt");
                        break;
                    case 3:
                        genReadQ("/quest/lime/nenekflora.txt");
                        break;
                    case 4:
                        genReadQ("/quest/lime/babilapar.txt");
                        break;
                    case 5:
                        genReadQ("/quest/lime/suratjack.txt");
                        break;
                    case 6:
                        genReadQ("/quest/lime/militia.txt");
                        break;
                    case 7:
                        genReadQ("/quest/lime/bungaaneh.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", questLime);
                }
            }
        } else if (displayable == quest4Hero) {
            if (command == kembali) {
                genViewQuest1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                switch (quest4Hero.getSelectedIndex()) {
                    case 0:
                        genReadQ("/quest/4hero/keberadaan.txt");
                        break;
                    case 1:
                        genReadQ("/quest/4hero/arus.txt");
                        break;
                    case 2:
                        genReadQ("/quest/4hero/claire.txt");
                        break;
                    case 3:
                        genReadQ("/quest/4hero/baldea.txt");
                        break;
                    case 4:
                        genReadQ("/quest/4hero/duran.txt");
                        break;
                    case 5:
                        genReadQ("/quest/4hero/jejak.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", questLime);
                }
            }
        } else if (displayable == questSkill) {
            if (command == kembali) {
                genViewQuest1();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                switch (questSkill.getSelectedIndex()) {
                    case 0:
                        genReadQ("/quest/skill/demolition.txt");
                        break;
                    case 1:
                        genReadQ("/quest/skill/partybuff.txt");
                        break;
                    case 2:
                        genReadQ("/quest/skill/ressurection.txt");
                        break;
                    case 3:
                        genReadQ("/quest/skill/lightpunishment.txt");
                        break;
                    case 4:
                        // Resource lookup matches the name exactly, so this path, with its capital
                        // letter, must match the file name stored in the archive.
                        genReadQ("/quest/skill/Blizzard.txt");
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", questLime);
                }
            }
        } else if (displayable == manual) {
            if (command == kembali) {
                genMainScr();
            } else if (command == List.SELECT_COMMAND || command == pilih) {
                // Index n opens g(n+5).txt. For example, index 0 opens g5.txt and index 10 opens
                // g15.txt, while index 11 opens the note image form.
                switch (manual.getSelectedIndex()) {
                    case 0:
                        genReadM("/manual/g5.txt");
                        break;
                    case 1:
                        genReadM("/manual/g6.txt");
                        break;
                    case 2:
                        genReadM("/manual/g7.txt");
                        break;
                    case 3:
                        genReadM("/manual/g8.txt");
                        break;
                    case 4:
                        genReadM("/manual/g9.txt");
                        break;
                    case 5:
                        genReadM("/manual/g10.txt");
                        break;
                    case 6:
                        genReadM("/manual/g11.txt");
                        break;
                    case 7:
                        genReadM("/manual/g12.txt");
                        break;
                    case 8:
                        genReadM("/manual/g13.txt");
                        break;
                    case 9:
                        genReadM("/manual/g14.txt");
                        break;
                    case 10:
                        genReadM("/manual/g15.txt");
                        break;
                    case 11:
                        genViewNoteM();
                        break;
                    default:
                        displayAlert(ERROR, "Unexpected index!", manual);
                }
            }
        }
        
    }

    /**Baca Text; null jika resource tidak ada atau gagal dibaca */
    private String bacaText(String path) {
        // A leading slash resolves the path from the JAR root, not from the brivovex package.
        // If the resource is absent, getResourceAsStream returns null. The read below then throws
        // a NullPointerException, which the catch turns into a null return.
        InputStream is = getClass().getResourceAsStream(path);
        // Every read error and the missing-resource case end in the catch below, so callers only
        // need to check for null.
        try {
            int chr;
            StringBuffer sb = new StringBuffer();
            // read returns a byte from 0 to 255, or -1 at end of stream. Each byte becomes one
            // char, so a byte such as 0x41 gives 'A', and a multi-byte UTF-8 character appears as
            // several separate characters.
            while ((chr = is.read()) != -1) {
                sb.append((char) chr);
            }
            // The finally block still runs after this return, so the stream is closed before the
            // text reaches the caller.
            return sb.toString();
        } catch (Exception e) {
            System.out.println("Error bacaText" + e);
            return null;
        } finally {
            try {
                // When the resource was missing, is is null, and the exception thrown here is
                // caught and ignored below.
                is.close();
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Builds an autocomplete popup of matching names under a text field on each keystroke, and copies
 * a chosen row back into the field. On every keyTyped the previous rows are unhooked and removed,
 * then the lowercased filter text is matched against labels from the aqz.s_2 array and from yc.g
 * at index 256 onward, including each entry's sub-entries. Each match becomes a JMenuItem with
 * this adapter as its listener and is tracked in oldMenuItems so the next keystroke can detach it.
 * Picking a row calls actionPerformed, which writes that row's text into the field.
 */
package veltavel.server;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import unnamed.aqz;
import unnamed.bv;
import unnamed.yc;
import unnamed.ye;

public class EduGiveItemKeyAdapter extends KeyAdapter implements ActionListener {

    JPopupMenu popupmenuGiveItems;
    JTextField giveItemField;
    /**
     * Rows added during the last keystroke, kept so their listener link to this adapter can be
     * removed before the popup is rebuilt.
     */
    ArrayList<JMenuItem> oldMenuItems = new ArrayList<JMenuItem>();
    /**
     * Scratch list reused for every entry's sub-entries; it is cleared before each fill.
     */
    List list = new ArrayList();
    bv tr = bv.a();

    public EduGiveItemKeyAdapter(JPopupMenu popupmenu, JTextField textfield) {
        super();
        popupmenuGiveItems = popupmenu;
        giveItemField = textfield;

    }

    private String tr(String key) {
        return bv.a().a(key);
    }

    @Override
    public void keyTyped(KeyEvent e) {
        int l = 0;
        boolean foundSameItem = false;

        // Detaching the old rows before removeAll means discarded items no longer call back into
        // this adapter.
        if (!this.oldMenuItems.isEmpty()) {
            for (JMenuItem item : this.oldMenuItems) {
                item.removeActionListener(this);
            }
            this.oldMenuItems.clear();
        }
        popupmenuGiveItems.removeAll();

        // curItem counts added rows, but the cap is checked only at the start of each array entry:
        // with curItem at 10 an entry is still scanned (10 > 10 is false), and three matching
        // sub-entries would bring it to 13 before the next check stops the scan.
        int limit = 10;
        int curItem = 0;
        // Matching ignores case: the field text is lowercased and the typed character is appended
        // in lowercase unless it is backspace, so a field holding "sto" plus a typed "N" filters
        // on "ston".
        String textfieldText = giveItemField.getText().toLowerCase();
        if (e.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
            textfieldText += Character.toLowerCase(e.getKeyChar());
        }

        for (int i = 0; i < aqz.s_2.length; i++) {
            if (aqz.s_2[i] != null) {
                if (curItem > limit) {
                    break;
                }

                // An entry's own label matches when it contains the filter text anywhere, not only
                // as a prefix.
                if (tr(aqz.s_2[i].A()).toLowerCase().contains(textfieldText)) {
                    Component[] components = popupmenuGiveItems.getComponents();

                    foundSameItem = false;
                    // A label already present as a row, compared ignoring case, is not added a
                    // second time.
                    for (l = 0; l < components.length; l++) {
                        if (tr(aqz.s_2[i].A()).equalsIgnoreCase(((JMenuItem) popupmenuGiveItems.getComponent(l)).getText())) {
                            foundSameItem = true;
                        }
                    }

                    if (!foundSameItem) {
                        JMenuItem newComp = new JMenuItem(tr(aqz.s_2[i].A()));
                        newComp.addActionListener(this);
                        popupmenuGiveItems.add(newComp);
                        this.oldMenuItems.add(newComp);
                        curItem++;
                    }

                }
//more code to use subitems
                {
                    // Sub-entries are checked for every non-null entry, whether or not the entry's
                    // own label matched.
                    aqz currentBlock = aqz.s_2[i];
                    String rowItemName = "";
                    this.list.clear();
                    currentBlock.getBlockSubBlocks(currentBlock.cF, this.list);
                    if (this.list != null) {

                        // Only entries reporting more than one sub-entry get sub-entry rows; a
                        // single sub-entry adds nothing.
                        if (this.list.size() > 1) {
                            for (int o = 0; o < this.list.size(); o++) {
                                ye subItem = (ye) list.get(o);
                                //check if we should use normal translate or stringtranslate

                                try {
                                    // The label comes from the sub-entry's own lookup, falling
                                    // back to tr.a on the sub-entry key plus ".name" when that is
                                    // null or empty; if either call throws, rowItemName keeps its
                                    // earlier value.
                                    rowItemName = subItem.b().l(subItem);
                                    if (rowItemName == null || rowItemName.equals("")) {
                                        rowItemName = this.tr.a(subItem.a() + ".name");
                                    }
                                } catch (Exception ex) {
                                }
                                if (rowItemName.toLowerCase().contains(textfieldText)) {
                                    Component[] components = popupmenuGiveItems.getComponents();

                                    foundSameItem = false;
                                    for (l = 0; l < components.length; l++) {
                                        if (rowItemName.equalsIgnoreCase(((JMenuItem) popupmenuGiveItems.getComponent(l)).getText())) {
                                            foundSameItem = true;
                                        }
                                    }

                                    if (!foundSameItem) {
                                        // Labels still containing "tile." are never offered as
                                        // rows.
                                        if (!rowItemName.contains("tile.")) {
                                            JMenuItem newComp = new JMenuItem(rowItemName);
                                            newComp.addActionListener(this);
                                            popupmenuGiveItems.add(newComp);
                                            this.oldMenuItems.add(newComp);
                                            curItem++;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        // Any exception during this second scan ends it without notice, and the rows added so far
        // are still shown.
        try {
            // Visits yc.g from index 256 to its end: a length of 4096 gives k from 0 to 3839 and
            // indexes 256 to 4095.
            for (int k = 0; k < yc.g.length - 256; k++) {
                // Entries that are null, or whose v() value is null or the literal text "null",
                // are skipped and do not reach the cap check.
                if (yc.g[k + 256] != null && yc.g[k + 256].v() != null && !yc.g[k + 256].v().equals("null")) {
                    if (curItem > limit) {
                        break;
                    }
                    if (tr(yc.g[k + 256].v()).toLowerCase().contains(textfieldText)) {
                        Component[] components = popupmenuGiveItems.getComponents();

                        foundSameItem = false;
                        for (l = 0; l < components.length; l++) {
                            if (tr(yc.g[k + 256].v()).equalsIgnoreCase(((JMenuItem) popupmenuGiveItems.getComponent(l)).getText())) {
                                foundSameItem = true;
                            }
                        }
                        if (!foundSameItem) {
                            JMenuItem newComp = new JMenuItem(tr(yc.g[k + 256].v()));
                            newComp.addActionListener(this);
                            popupmenuGiveItems.add(newComp);
                            this.oldMenuItems.add(newComp);
                            curItem++;
                        }
                    }
//more code to use subitems
                    {
                        // Same sub-entry listing as for the first array, filled through
                        // getItemSubItems with the entry's cv value.
                        yc currentItem = yc.g[k + 256];
                        String rowItemName = "";
                        this.list.clear();
                        currentItem.getItemSubItems(currentItem.cv, this.list);
                        if (this.list != null) {

                            if (this.list.size() > 1) {
                                for (int o = 0; o < this.list.size(); o++) {
                                    ye subItem = (ye) list.get(o);
                                    //check if we should use normal translate or stringtranslate

                                    try {
                                        rowItemName = subItem.b().l(subItem);
                                        if (rowItemName == null || rowItemName.equals("")) {
                                            rowItemName = this.tr.a(subItem.a() + ".name");
                                        }
                                    } catch (Exception ex) {
                                    }


                                    if (rowItemName.toLowerCase().contains(textfieldText)) {
                                        Component[] components = popupmenuGiveItems.getComponents();

                                        foundSameItem = false;
                                        for (l = 0; l < components.length; l++) {
                                            if (rowItemName.equalsIgnoreCase(((JMenuItem) popupmenuGiveItems.getComponent(l)).getText())) {
                                                foundSameItem = true;
                                            }
                                        }

                                        if (!foundSameItem) {
                                            if (!rowItemName.contains("tile.")) {
                                                JMenuItem newComp = new JMenuItem(rowItemName);
                                                newComp.addActionListener(this);
                                                popupmenuGiveItems.add(newComp);
                                                this.oldMenuItems.add(newComp);
                                                curItem++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception eex) {
        }
        // The popup is shown below the field only while hidden, so further typing rebuilds its
        // rows in place without reopening it.
        if (!this.popupmenuGiveItems.isVisible()) {
            popupmenuGiveItems.show(giveItemField, 0, 20);

        }

        // pack resizes the popup to fit the rows just added or removed.
        this.popupmenuGiveItems.pack();


    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // A menu item's action command defaults to its text, so the field receives the label shown
        // on the chosen row.
        giveItemField.setText(e.getActionCommand());

    }
}

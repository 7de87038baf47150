/*
 * Either fills in missing icon drawables or, when taskType is 0, rebuilds a ResourceLoader's label
 * and icon tables from two XML resources. The rebuild first makes a name-sorted list of LabelNode
 * objects from the label XML and resolves its '@' references only after the whole file is read. It
 * then rebuilds the icon and category SparseArrays from the icon XML, linking each icon to labels
 * from that list or to placeholder labels kept in a second sorted list. Every sorted list is
 * searched and extended through Collections.binarySearch insertion points.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class IconLoadTask implements Runnable {
    /**
     * 0 selects the full rebuild; any other value only loads drawables that are still missing.
     */
    public final int taskType;
    /**
     * Its fields are used untyped: executor as the Context, listener as the icon SparseArray,
     * fontTable as the category SparseArray, assetFile and assetName as sorted label lists.
     */
    public final ResourceLoader store;

    public IconLoadTask(ResourceLoader store, int taskType) {
        this.taskType = taskType;
        this.store = store;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        if (type != 0) {
            // Only icons whose drawable is still null are loaded, so a repeated run skips icons
            // already loaded.
            for (int i = 0; i < ((SparseArray) this.store.listener).size(); i++) {
                if (((IconData) ((SparseArray) this.store.listener).valueAt(i)).drawable == null) {
                    ((IconData) ((SparseArray) this.store.listener).valueAt(i)).load((Context) this.store.executor);
                }
            }
        } else {
            ResourceLoader resourceLoader = this.store;
            int icd_labels = IconLabelIds.icd_labels;
            Serializable previousLabels = resourceLoader.assetFile;
            // The new list must stay sorted by label name for the binary searches below.
            resourceLoader.assetFile = new ArrayList();
            ArrayList references = new ArrayList();
            XmlPullParser xml = ((Context) resourceLoader.executor).getResources().getXml(icd_labels);
            try {
                int labelIndex = -1;
                int inAlias = 0;
                LabelNode newLabel = null;
                LabelNode existingLabel = null;
                String labelName = null;
                // XmlPullParser event codes: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG and 4 TEXT.
                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        String name = xml.getName();
                        if (name.equalsIgnoreCase("label")) {
                            labelName = xml.getAttributeValue(null, "name");
                            // A negative result means the name is new and encodes its insertion
                            // point, kept for the end tag.
                            labelIndex = Collections.binarySearch((ArrayList) resourceLoader.assetFile, labelName);
                            if (labelIndex >= 0) {
                                existingLabel = (LabelNode) ((ArrayList) resourceLoader.assetFile).get(labelIndex);
                            } else {
                                existingLabel = null;
                            }
                        } else if (name.equalsIgnoreCase("alias")) {
                            // An alias switches the label to list mode; only when no content has
                            // started is its list created or emptied, otherwise newLabel is kept
                            // as it is.
                            if (newLabel != null) {
                                inAlias = 1;
                            } else if (existingLabel == null) {
                                newLabel = new LabelNode(labelName, null, new ArrayList());
                                inAlias = 1;
                            } else {
                                existingLabel.setContent(null, new ArrayList());
                                inAlias = 1;
                                newLabel = existingLabel;
                            }
                        }
                    } else if (eventType == 4) {
                        String text = xml.getText();
                        // A '@' reference is stored for later because its target may be defined
                        // further down; newLabel is recorded as its owner and is null when the
                        // label has no alias or text yet.
                        if (text.charAt(0) == '@') {
                            references.add(new ClassDescriptor(labelName, newLabel, text));
                        } else {
                            // Backticks become apostrophes, and the entry keeps both the text and
                            // its normalized form. Outside alias mode each text replaces the
                            // label's single entry.
                            String replace = text.replace('`', (char) 39);
                            LabelEntry labelEntry = new LabelEntry(replace, ResourceLoader.normalizeName(replace));
                            if (inAlias != 0) {
                                newLabel.entries.add(labelEntry);
                            } else if (existingLabel == null) {
                                newLabel = new LabelNode(labelName, labelEntry, null);
                            } else {
                                existingLabel.setContent(labelEntry, null);
                                newLabel = existingLabel;
                            }
                        }
                    } else if (eventType == 3 && xml.getName().equalsIgnoreCase("label")) {
                        // Only new labels are inserted; existing ones were changed in place. The
                        // saved index is still valid because insertions happen only at end tags: a
                        // search result of -3 inserts at position 2. A label with neither text nor
                        // alias is not added.
                        if (newLabel != null && existingLabel == null) {
                            ((ArrayList) resourceLoader.assetFile).add(-(labelIndex + 1), newLabel);
                        }
                        newLabel = null;
                        inAlias = 0;
                        existingLabel = null;
                        labelIndex = -1;
                        labelName = null;
                    }
                }
            } catch (XmlPullParserException | IOException unused) {
            } finally {
                ((XmlResourceParser) xml).close();
            }
            // References are resolved in document order after parsing, so forward references work
            // and a reference sees content added by earlier ones. A parser or I/O error ends
            // parsing silently, keeping what was read.
            Iterator it = references.iterator();
            while (it.hasNext()) {
                ClassDescriptor classDescriptor = (ClassDescriptor) it.next();
                int binarySearch = Collections.binarySearch((ArrayList) resourceLoader.assetFile, classDescriptor.className);
                // The referenced name must exist: a negative search result makes get throw
                // IndexOutOfBoundsException.
                LabelNode target = (LabelNode) ((ArrayList) resourceLoader.assetFile).get(binarySearch);
                LabelNode redirect = target.redirect;
                if (redirect != null && classDescriptor.isShortPrefix) {
                    target = redirect;
                }
                // Content is the target's whole list, one list item when innerIndex is not -1, or
                // its single entry when it has no list.
                List entries = target.entries;
                Object content = entries;
                if (content == null) {
                    content = target.singleEntry;
                } else {
                    int innerIndex = classDescriptor.innerIndex;
                    if (innerIndex != -1) {
                        content = entries.get(innerIndex);
                    }
                }
                LabelNode owner = classDescriptor.owner;
                // With no owner, the reference defines the label named key, overwriting it if
                // present; lists are copied, so later changes to the target's list do not reach
                // it.
                if (owner == null) {
                    LabelNode created;
                    if (content instanceof LabelEntry) {
                        created = new LabelNode(classDescriptor.key, (LabelEntry) content, null);
                    } else {
                        created = new LabelNode(classDescriptor.key, null, new ArrayList((List) content));
                    }
                    int keyIndex = Collections.binarySearch((ArrayList) resourceLoader.assetFile, classDescriptor.key);
                    if (keyIndex >= 0) {
                        LabelNode existing = (LabelNode) ((ArrayList) resourceLoader.assetFile).get(keyIndex);
                        if (content instanceof LabelEntry) {
                            existing.setContent((LabelEntry) content, null);
                        } else {
                            existing.setContent(null, new ArrayList((List) content));
                        }
                    } else {
                        ((ArrayList) resourceLoader.assetFile).add(-(keyIndex + 1), created);
                    }
                } else if (content instanceof LabelEntry) {
                    // Inside an alias, the entry or all entries are appended to the owner's list.
                    owner.entries.add((LabelEntry) content);
                } else {
                    owner.entries.addAll((List) content);
                }
            }
            // Only this icon phase holds the loader's monitor, while it replaces the icon,
            // category and placeholder-label tables.
            final int icd_icons = IconLabelIds.icd_icons;
            synchronized (resourceLoader) {
                Object previousIcons = resourceLoader.listener;
                resourceLoader.listener = new SparseArray<>();
                resourceLoader.fontTable = new SparseArray<>();
                resourceLoader.assetName = new ArrayList<>();
                // Label names starting with '_' are recorded here and bound after the whole file.
                ArrayList pendingLabels = new ArrayList();
                IconCategory category = null;
                XmlPullParser iconsXml = ((Context) resourceLoader.executor).getResources().getXml(icd_icons);
                try {
                    for (int eventType = iconsXml.getEventType(); eventType != 1; eventType = iconsXml.next()) {
                        String name = iconsXml.getName();
                        if (eventType == 2) {
                            if (name.equalsIgnoreCase("category")) {
                                String idValue = iconsXml.getAttributeValue(null, "id");
                                String nameValue = iconsXml.getAttributeValue(null, "name");
                                // A missing or non-numeric id throws NumberFormatException, which
                                // is not caught, so run ends before initialized is set.
                                int categoryId = Integer.valueOf(idValue).intValue();
                                int nameResId = 0;
                                if (nameValue != null) {
                                    // "@string/" has 8 characters, so "@string/foo" resolves
                                    // through getIdentifier("foo", "string", package), which
                                    // yields 0 if no such resource exists; any other value drops
                                    // its first character and is parsed as an int.
                                    if (nameValue.startsWith("@string/")) {
                                        nameResId = ((Context) resourceLoader.executor).getResources().getIdentifier(nameValue.substring(8), "string", ((Context) resourceLoader.executor).getPackageName());
                                    } else {
                                        nameResId = Integer.valueOf(nameValue.substring(1)).intValue();
                                    }
                                }
                                // A repeated category id reuses the same object and replaces its
                                // name only with a non-zero one.
                                category = (IconCategory) ((SparseArray) resourceLoader.fontTable).get(categoryId);
                                if (category == null) {
                                    category = new IconCategory(categoryId, nameResId);
                                    ((SparseArray) resourceLoader.fontTable).put(categoryId, category);
                                } else if (nameResId != 0) {
                                    category.nameResId = nameResId;
                                }
                                iconsXml.getAttributeValue(null, "category");
                            } else if (name.equalsIgnoreCase("icon")) {
                                int iconId = Integer.valueOf(iconsXml.getAttributeValue(null, "id")).intValue();
                                String labelsValue = iconsXml.getAttributeValue(null, "labels");
                                String pathValue = iconsXml.getAttributeValue(null, "path");
                                String categoryValue = iconsXml.getAttributeValue(null, "category");
                                byte[] bytes = null;
                                // Path text is stored as bytes in the platform default charset.
                                // Without a path, the data comes from an icon with the same id
                                // earlier in this file, since listener was just replaced.
                                if (pathValue != null) {
                                    bytes = pathValue.getBytes();
                                } else {
                                    IconData previous = (IconData) ((SparseArray) resourceLoader.listener).get(iconId);
                                    if (previous != null) {
                                        bytes = previous.data;
                                    }
                                }
                                IconCategory iconCategory = category;
                                // An enclosing category wins; the category attribute is used only
                                // outside one, and yields null if that id is not defined yet.
                                if (categoryValue != null && category == null) {
                                    iconCategory = (IconCategory) ((SparseArray) resourceLoader.fontTable).get(Integer.valueOf(categoryValue).intValue());
                                }
                                IconData icon = new IconData(iconId, iconCategory, bytes);
                                if (labelsValue != null) {
                                    String[] labelNames = labelsValue.split(",");
                                    icon.labels = new LabelNode[labelNames.length];
                                    for (int j = 0; j < labelNames.length; j++) {
                                        String labelName = labelNames[j];
                                        // Other names are bound now to labels from the first
                                        // phase, or to null when absent.
                                        if (labelName.charAt(0) == '_') {
                                            pendingLabels.add(new PendingIconLabel(icon, j, labelName.substring(1)));
                                        } else {
                                            int labelIndex = Collections.binarySearch((ArrayList) resourceLoader.assetFile, labelName);
                                            icon.labels[j] = labelIndex >= 0 ? (LabelNode) ((ArrayList) resourceLoader.assetFile).get(labelIndex) : null;
                                        }
                                    }
                                } else {
                                    // Without a labels attribute the earlier icon's array is
                                    // shared, not copied. SparseArray.append then stores the icon,
                                    // and a repeated id replaces the earlier one.
                                    IconData previous = (IconData) ((SparseArray) resourceLoader.listener).get(iconId);
                                    if (previous != null) {
                                        icon.labels = previous.labels;
                                    }
                                }
                                ((SparseArray) resourceLoader.listener).append(iconId, icon);
                            }
                        } else if (eventType == 3 && name.equalsIgnoreCase("category")) {
                            category = null;
                        }
                    }
                    // The first pass creates one placeholder LabelNode per distinct name; the
                    // second binds every slot, so icons naming the same placeholder share one
                    // node. Both passes are inside the try, so a parser error leaves these slots
                    // null.
                    Iterator it2 = pendingLabels.iterator();
                    while (it2.hasNext()) {
                        PendingIconLabel pending = (PendingIconLabel) it2.next();
                        int nameIndex = Collections.binarySearch((ArrayList) resourceLoader.assetName, pending.name);
                        if (nameIndex < 0) {
                            ((ArrayList) resourceLoader.assetName).add(-(nameIndex + 1), new LabelNode(pending.name, null, null));
                        }
                    }
                    Iterator it3 = pendingLabels.iterator();
                    while (it3.hasNext()) {
                        PendingIconLabel pending = (PendingIconLabel) it3.next();
                        pending.icon.labels[pending.index] = (LabelNode) ((ArrayList) resourceLoader.assetName).get(Collections.binarySearch((ArrayList) resourceLoader.assetName, pending.name));
                    }
                } catch (XmlPullParserException | IOException unused2) {
                } finally {
                    ((XmlResourceParser) iconsXml).close();
                }
            }
            // Set after both phases even when a parser or I/O error cut parsing short.
            resourceLoader.initialized = true;
        }
    }
}

/*
 * Collects the downloadable extras or screeners of one title, sorted by ascending sortOrder,
 * together with a list of selection flags for them. The constructor fixes the asset list once.
 * selectedChildren is filled afterwards by setSelectedChildren or setScreenerSelected.
 * setSelectedChildren reads folderSelected and isEpisodeSelected, so those flags must be set
 * before it is called to take effect.
 */
package com.valroto.foxfast.universal.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class DownloadVersionsBucket {

    private final Title title;
    private final List<Asset> children;
    private final List<Boolean> selectedChildren = new ArrayList<>();

    private boolean folderSelected = false;
    private boolean isEpisodeSelected = false;

    public DownloadVersionsBucket(Title title, boolean isExtra) {
        this.title = title;

        // isExtra picks the title's extras instead of its screeners; in either case, assets that
        // are not downloadable are dropped.
        if (isExtra) {
            children = title.getExtras().stream()
                    .filter(Asset::isDownloadable)
                    .collect(Collectors.toList());
        } else {
            children = title.getScreeners().stream()
                    .filter(Asset::isDownloadable)
                    .collect(Collectors.toList());
        }

        // Need to sort the list based on sortOrder
        Collections.sort(children, new Comparator<Asset>() {
            @Override
            public int compare(Asset lhs, Asset rhs) {
                if (lhs.getSortOrder() < rhs.getSortOrder())
                    return -1;
                else if (rhs.getSortOrder() < lhs.getSortOrder())
                    return 1;
                else return 0;
            }
        });

    }

    /**
     * Appends a single true flag, whatever the number of children.
     */
    public void setScreenerSelected() {
        selectedChildren.add(true);
    }

    public Title getTitle() {
        return title;
    }

    public List<Asset> getChildren() {
        return children;
    }

    public List<Boolean> getSelectedChildren() {
        return selectedChildren;
    }

    /**
     * With one child, the flags are replaced by a single true when the folder is selected, or
     * emptied otherwise. With several children, one flag per child is appended, true only for the
     * first child when an episode is selected or isSeason is passed. This branch does not clear
     * the list first, so each call adds another children.size() entries.
     */
    public void setSelectedChildren(boolean isSeason) {
        if (children.size() == 1) {
            if (isFolderSelected()) {
                selectedChildren.clear();
                selectedChildren.add(true);
            } else {
                selectedChildren.clear();
            }
        } else {
            for (int i = 0; i < children.size(); i++){
                selectedChildren.add((isEpisodeSelected || isSeason) && i == 0);
            }
        }
    }


    public boolean isFolderSelected() {
        return folderSelected;
    }

    public void setFolderSelected(boolean folderSelected) {
        this.folderSelected = folderSelected;
    }

    public boolean isEpisodeSelected() {
        return isEpisodeSelected;
    }

    public void setEpisodeSelected(boolean isEpisodeSelected) {
        this.isEpisodeSelected = isEpisodeSelected;
    }
}

package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/**
 * Stand-in for GalleryFinal's cn.finalteam.galleryfinal.model.PhotoInfo (GalleryFinal is not
 * served): one picked photo, held as the path of its local file. SelectPicWayActivity returns a
 * list of these under "select_pic".
 */
public class PhotoInfo implements Serializable {

    private String photoPath;

    /**
     * Unlike GalleryFinal's PhotoInfo, only the path is held, with no id, width or height.
     */
    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}

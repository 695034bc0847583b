package com.obvirel.zusanjiao.mode;

/**
 * One photo of a selection: the path chosen and the Photo it came from.
 */
public class MultiSelectedPhoto {

    private String path;
    private Photo photo;

    public MultiSelectedPhoto(String path, Photo photo) {
        this.path = path;
        this.photo = photo;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }
}

/*
 * Holds one entry with a title, a date, a creator name, a video link and an image. The image is
 * given either as a String URL or as an int, depending on which constructor builds the object. It
 * has no Gson annotations, and all state is set through the constructors or the setters.
 */
package com.app.guniguru.Models;

public class ResumeLearning {
    private String title;
    private String date;
    private String imageUrl;
    /**
     * Package-private, unlike the other fields, so code in the same package can read and write it
     * directly. It stays 0 when the String constructor is used.
     */
    int image_url;

    private String video_link;
    private String video_by;




    /**
     * Leaves image_url at 0, so only imageUrl carries the image for objects built this way.
     */
    public ResumeLearning(String title, String date, String imageUrl, String video_link,String video_by) {
        this.title = title;
        this.date = date;
        this.imageUrl = imageUrl;
        this.video_link=video_link;
        this.video_by=video_by;
    }
    /**
     * Sets imageUrl to an empty string rather than leaving it null, so getImageUrl doesn't return
     * null for these objects, and stores the image in image_url.
     */
    public ResumeLearning(String title, String date, int image_url, String video_link,String video_by) {
        this.imageUrl = "";
        this.title = title;
        this.date = date;
        this.video_link=video_link;
        this.video_by=video_by;
        this.image_url = image_url;
    }

    public String getDate() {
        return date;
    }
    public String getImageUrl() {
        return this.imageUrl;
    }
    public int getImage_url() {
        return this.image_url;
    }

    public String getTitle() {
        return title;
    }
    public String getVideo_by() {
        return video_by;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setImage_url(int image_url) {
        this.image_url = image_url;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_by(String video_by) {
        this.video_by = video_by;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }
}

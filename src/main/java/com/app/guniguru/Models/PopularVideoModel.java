/*
 * Plain holder for one popular-video entry: the constructor sets all four fields at once, and each
 * getter or setter reads or replaces one field with no checks.
 */
package com.app.guniguru.Models;

public class PopularVideoModel {
    /**
     * Package-private fields, so code in the same package can read or change them without going
     * through the setters.
     */
    int image;
    String popular_video_title,popular_video_by;
    int amount;

    public PopularVideoModel(int image, String popular_video_title, String popular_video_by, int amount) {
        this.image = image;
        this.popular_video_title = popular_video_title;
        this.popular_video_by = popular_video_by;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public int getImage() {
        return image;
    }

    public String getPopular_video_by() {
        return popular_video_by;
    }

    public String getPopular_video_title() {
        return popular_video_title;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setPopular_video_by(String popular_video_by) {
        this.popular_video_by = popular_video_by;
    }

    public void setPopular_video_title(String popular_video_title) {
        this.popular_video_title = popular_video_title;
    }
}

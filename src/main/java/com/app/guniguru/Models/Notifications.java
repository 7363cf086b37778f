/*
 * Represents one notification: its id, status, link, text, notifiable id, creation time, and a
 * nested data object holding a message, image and action. Gson reads the outer fields by their
 * JSON keys and builds NotificationData from the "data" object. Every value is a String or that
 * nested object, and the accessors do no checking.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Kept as a String, so an id sent as a JSON number such as 7 is read by Gson as the text "7".
     */
    @SerializedName("notifiable_id")
    @Expose
    private String notifiable_id;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    /**
     * Filled from the JSON key "data". A notification without "data" leaves this null, so check it
     * before reading the message.
     */
    @SerializedName("data")
    @Expose
    private NotificationData notificationData;

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getNotifiable_id() {
        return notifiable_id;
    }

    public NotificationData getNotificationData() {
        return notificationData;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNotifiable_id(String notifiable_id) {
        this.notifiable_id = notifiable_id;
    }

    public void setNotificationData(NotificationData notificationData) {
        this.notificationData = notificationData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A non-static inner class, so creating one with new outside Gson needs an existing
     * Notifications instance, as in outer.new NotificationData().
     */
    public class NotificationData {

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("action")
        @Expose
        private String action;

        public String getAction() {
            return action;
        }

        public String getImage() {
            return image;
        }

        public String getMessage() {
            return message;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}

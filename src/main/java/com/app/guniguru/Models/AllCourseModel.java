/*
 * Holds the display values for one course as a plain object filled through its constructor, with a
 * getter and setter for each field; it carries no JSON mapping, unlike the Gson models beside it,
 * so instances are built in code rather than parsed from a response.
 */
package com.app.guniguru.Models;

public class AllCourseModel {
    int img;
    String course_name,course_title,course_by;
    /**
     * All four counts are plain ints with no unit or range check, so a zero or negative value is
     * stored and returned unchanged.
     */
    int section,lecture,time,amount;

    /**
     * Stores every argument as given, so swapping two of the int arguments still compiles and
     * mislabels them.
     */
    public AllCourseModel(int img, String course_name, String course_title, String course_by, int section, int lecture, int time, int amount) {
        this.img = img;
        this.course_name = course_name;
        this.course_title = course_title;
        this.course_by = course_by;
        this.section = section;
        this.lecture = lecture;
        this.time = time;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public String getCourse_by() {
        return course_by;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_title() {
        return course_title;
    }

    public int getImg() {
        return img;
    }

    public int getLecture() {
        return lecture;
    }

    public int getSection() {
        return section;
    }

    public int getTime() {
        return time;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCourse_by(String course_by) {
        this.course_by = course_by;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setLecture(int lecture) {
        this.lecture = lecture;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

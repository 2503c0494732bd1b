/*
 * Plain holder for one message row; its constructor's parameter order (id, image, caption, sound,
 * backgroundColor) matches the table's column order.
 */
package com.app.birthdaysongwithname.Message;

public class BirthdayMessage {
    public int id;
    public String caption;
    public String image;
    public String sound;
    public String backgroundColor;
    public BirthdayMessage(int id, String image,String caption,String sound,String backgroundColor) {
        this.id = id;
        this.caption = caption;
        this.image = image;
        this.sound = sound;
        this.backgroundColor = backgroundColor;
    }
}

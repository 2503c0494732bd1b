/*
 * Creates and seeds a local SQLite table of birthday messages, then reads it back as a list of
 * BirthdayMessage objects. The first getWritableDatabase call on a device with no database file
 * makes SQLiteOpenHelper run onCreate. onCreate creates the table and inserts one hundred fixed
 * rows through insertSampleMessages and insertMessage. getAllMessages then maps every row, by
 * column position, into a BirthdayMessage whose constructor takes its values in the same order as
 * the table's columns. The column list in onCreate, the indices read in getAllMessages and the
 * ContentValues keys in insertMessage must stay in step, or rows are misread or values land in the
 * wrong column.
 */
package com.app.birthdaysongwithname.Message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper, which opens the database lazily and caches the handle, so the
 * constructor does no disk work and later calls reuse one connection.
 */
public class BirthdayDbHelper extends SQLiteOpenHelper {
    /**
     * File name the platform stores under the app's database directory; renaming it makes the next
     * open create and seed a new, separate database instead of reading the existing one.
     */
    private static final String DB_NAME = "happybirthdayeng";
    /**
     * Spliced by string concatenation into the SQL in onCreate and getAllMessages and passed to
     * insert, so it must stay a valid SQL identifier.
     */
    private static final String TABLE_NAME = "happybirthday_english";

    public BirthdayDbHelper(Context context) {
        // A null cursor factory selects the default cursors. Version 1 is written into the file;
        // onUpgrade runs only when an existing file holds a lower number than the one passed here.
        super(context, DB_NAME, null, 1);
    }

    /**
     * Called by SQLiteOpenHelper inside a transaction when the file has no stored version yet, so
     * the CREATE and all hundred inserts commit together, or roll back together if an exception
     * escapes.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the indices read in getAllMessages: 0 id, 1 image, 2 caption, 3
        // sound, 4 bcolor. INTEGER PRIMARY KEY makes id an alias of SQLite's rowid, so it is
        // filled in automatically when an insert leaves it out.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY, image TEXT," +
                "caption TEXT, sound TEXT, bcolor TEXT)");
        // Seeding uses the db handed in rather than getWritableDatabase, because calling back into
        // the helper while onCreate runs would make SQLiteOpenHelper report a recursive open.
        insertSampleMessages(db);
    }

    /**
     * Runs only once the constructor's version is raised above the file's stored version; it
     * passes the same db to onCreate, so the CREATE TABLE statement and all seed inserts are
     * issued again against the existing file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing is dropped before this call, so the CREATE TABLE statement meets whatever table
        // the file already holds.
        onCreate(db);
    }

    /**
     * Reads every row into a new list; an empty table yields an empty list, never null. There is
     * no ORDER BY, so list order is whatever order SQLite returns the rows in.
     */
    public List<BirthdayMessage> getAllMessages() {
        List<BirthdayMessage> messages = new ArrayList<>();
        // On a new install this open triggers onCreate, so the very first call already returns the
        // hundred seeded rows; later calls reuse the cached handle.
        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns columns in table-definition order, which is what the fixed indices
        // below depend on.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        // moveToFirst returns false when there are no rows, which skips the loop entirely.
        if (cursor.moveToFirst()) {
            // The do-while reads the current row before moveToNext advances, so the first row is
            // read once and the loop ends after the last row.
            do {
                // Indices follow the column order and the constructor's parameter order together:
                // index 1 feeds image and index 2 feeds caption. For the first seeded row this
                // builds id 1, image img1, the caption, sound background1 and backgroundColor
                // #223448.
                messages.add(new BirthdayMessage(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4)
                ));
            } while (cursor.moveToNext());
        }
        // Releases only the cursor; the database stays open in the helper for later calls.
        cursor.close();
        // A fresh list on each call; editing it does not change the stored rows.
        return messages;
    }

    /**
     * Inserts one hundred rows in ascending id order, 1 to 100. Every row uses the same bcolor
     * string, "#223448". The sound value follows id mod 3: remainder 1 gives background1,
     * remainder 2 gives background2 and remainder 0 gives background3. Image names run img1 to
     * img86 for ids 1 to 86, then restart at img1.
     */
    private void insertSampleMessages(SQLiteDatabase db) {
        // insertMessage does not write this id; on the new, empty table SQLite hands out rowids 1,
        // 2, 3 and so on in insertion order. The literal ids therefore match the stored ones only
        // while the inserts stay in this order.
        insertMessage(db, new BirthdayMessage(1,"img1", "You are my friend.\n" +
                " You are always there for me,\n" +
                " supporting me, encouraging me ,\n" +
                " listening to me and all those other things that friends do.\n\n" +
                " Happy Birthday Friend!!","background1","#223448"));

        // Caption pieces are joined with +; each \n becomes a line break in the stored TEXT, and
        // \n\n leaves a blank line before the closing greeting. The spaces that follow many line
        // breaks are kept, since nothing trims them.
        insertMessage(db, new BirthdayMessage(2,"img2", "Have a wonderful birthday.\n" +
                " I wish your every day to be filled with lots of love,\n" +
                " laughter, happiness and the warmth of sunshine…\n\n" +
                "Happy Birthday!","background2","#223448"));

        // id 3: 3 mod 3 is 0, so the sound value is background3, which closes the first cycle.
        insertMessage(db, new BirthdayMessage(3,"img3", "May your coming year surprise you with the happiness of smiles, \n" +
                "the feeling of love and so on. \n" +
                "I hope you will find plenty of sweet memories to cherish forever.\n\n" +
                " Happy birthday!!","background3","#223448"));

        // id 4: 4 mod 3 is 1, so the cycle restarts at background1, while the image stays img4
        // because the id is below 87.
        insertMessage(db, new BirthdayMessage(4,"img4", "On your special day,\n" +
                " I wish you good luck.\n" +
                " I hope this wonderful day will fill up your heart with joy and blessings.\n" +
                " Have a fantastic birthday,\n" +
                "celebrate the happiness on every day of your life.\n\n" +
                " Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(5,"img5", "May this birthday be filled with lots of happy hours and also your life\n" +
                " with many happy birthdays,\n" +
                " that are yet to come. \n\n" +
                "Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(6,"img6", "Being young is a privilege. \n" +
                "Being attractive a genetic gift.\n" +
                " Being cool, that is all you.\n\n" +
                " Happy Birthday!!","background3","#223448"));

        // Curly apostrophes such as ’ are stored as part of the TEXT value and come back unchanged
        // through getString.
        insertMessage(db, new BirthdayMessage(7,"img7", "You are very special \n" +
                "and\n" +
                "that’s why you need to float with lots of smiles on your lovely face. \n\n" +
                "Happy birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(8,"img8", "Special day, special person and special celebration.\n" +
                " May all your dreams and desires come true in this coming year.\n\n" +
                " Happy birthday!!","background2","#223448"));

        // id 9: 9 mod 3 is 0, so background3, image img9.
        insertMessage(db, new BirthdayMessage(9,"img9", "You are my true friend.\n" +
                " You were always with me,\n" +
                "you supported me,\n" +
                " you boosted me up when I was down. \n" +
                "Thanks for being such a friend of mine.\n\n" +
                " Happy birthday!!","background3","#223448"));

        // id 10: 10 mod 3 is 1, so background1; the image index still equals the id, giving img10.
        insertMessage(db, new BirthdayMessage(10,"img10", "Let your all the dreams to be on fire and light your birthday candles with that. \n\n" +
                "Have a gorgeous birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(11,"img11", "I want your birthday to be celebrated as a national holiday \n" +
                "because then I’ll get a day off.\n\n" +
                " Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(12,"img12", "Another birthday,\n" +
                " so you are growing older gradually.\n" +
                " But I find no change in you.\n" +
                " You look perfect like before.\n\n" +
                " Happy birthday!!","background3","#223448"));

        // This caption has a single line break and no blank line, so the greeting opens the text
        // instead of closing it.
        insertMessage(db, new BirthdayMessage(13,"img13", "Happy birthday.\n" +
                " May all the best things of the world happen in your life because you are definitely one of the best people too.","background1","#223448"));

        insertMessage(db, new BirthdayMessage(14,"img14", "It’s your birthday. \n" +
                "Now you’ve more grown up.\n" +
                " Every year you’re becoming more perfect.\n\n" +
                "Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(15,"img15", "I always wished to be a great friend like you.\n" +
                " But there is no way to be a better friend than you in the world.\n\n" +
                " Happy birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(16,"img16", "Soon you’re going to start a new year of your life and I hope this coming year will bring every success you deserve.\n\n" +
                " Happy birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(17,"img17", "It’s a wonderful day and I’ve brought a beautiful and delicious cake for you. \n" +
                "Now it’s time to celebrate and make this special day more colorful. \n\n" +
                "Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(18,"img18", "Thank you for all the memories we have. \n" +
                "Without you the world would have been colorless to me.\n\n" +
                "Happy Birthday!!","background3","#223448"));

        // id 19: the sign-off follows a single \n, not \n\n, so there is no blank line before it;
        // 19 mod 3 is 1, so background1.
        insertMessage(db, new BirthdayMessage(19,"img19", "Sister, can you remember all those childhood memories of us? \n" +
                "Many more wonderful memories are yet to come. \n" +
                "You are the greatest sis in the world. \n" +
                "Happy birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(20,"img20", "You are the only one who helped me a lot,\n" +
                " guided me a lot and never given up when even I was not confident. \n" +
                "Thanks for being all the way with me. \n\n" +
                "Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(21,"img21", "It’s an honor for me that the best man in this world is my brother.\n\n" +
                " Happy birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(22,"img22", "I feel proud when I call you my sister. \n" +
                "I want to feel this today and every day.\n\n" +
                "Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(23,"img23", "Dad, you have always been a good friend to me and\n" +
                " I hope we will remain forever.\n\n" +
                " Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(24,"img24", "I wish a very happy birthday for the second much loved child of my parents:) \n\n" +
                "Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(25,"img25", "Happy birthday brother.\n" +
                " You are not only the greatest brother in the world, \n" +
                "but also the best friend of mine.\n\n" +
                "Happy Birthday!!","background1","#223448"));

        // id 26: 26 mod 3 is 2, so background2, image img26.
        insertMessage(db, new BirthdayMessage(26,"img26", "Mom, there is no one who can come even closer to your winning ways.\n\n" +
                " Happy Birthday to my great mom!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(27,"img27", "Mom, there is no other person who can take the place of yours in my heart.\n" +
                " I’m so lucky that I’ve found the best mother in this world.\n\n" +
                " Happy birthday Mom!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(28,"img28", "Every morning when I wake up,\n" +
                " I always thank you.\n" +
                " You are the one who loves me unconditionally.\n" +
                "You are always my lovely mom, \n\n" +
                "wishing you a happy birthday Mom!!","background1","#223448"));

        // id 29: only single line breaks, so the three lines are stored with no blank line between
        // them.
        insertMessage(db, new BirthdayMessage(29,"img29", "Mom, you are my angel. \n" +
                "My heartfelt greetings to you on this special day.\n" +
                " Happy Birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(30,"img30", "Mom, you are my strength that always helps me to fight against all odds of my life. \n" +
                "I love you \n" +
                "and \n" +
                "Happy birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(31,"img31", "Mama, all I want that I could grow up like you in the coming days.\n" +
                " I wish you a happy birthday and it’s all your guidance for which I have become the person I’m now.\n\n" +
                "Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(32,"img32", "Mom, throughout the life your valuable advices have led me safely.\n" +
                " Your words are my guidance and your love is the most precious item to me. \n" +
                "Happy Birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(33,"img33", "Every mom is special,\n" +
                " but trust me there is no other mom who can be compared to your qualities. \n" +
                "On this special day, \n" +
                "I want to thank you and wish happy birthday.\n\n" +
                "Happy Birthday!!","background3","#223448"));

        // id 34: the caption ends on its fourth line, with no \n after it and no closing greeting
        // line.
        insertMessage(db, new BirthdayMessage(34,"img34", "Mama, I want to thank you for keeping the belief in my ability.\n" +
                " When everyone else had given up, \n" +
                "you were the only person to guide me all the way.\n" +
                " Have a wonderful day.","background1","#223448"));

        insertMessage(db, new BirthdayMessage(35,"img35", "Bro, I love you so much.\n" +
                " May all the best blessings rain upon you today and always.\n\n" +
                "Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(36,"img36", "Take all the best wishes on this special day and become a great man in life.\n" +
                "Love you so much, brother!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(37,"img37", "Wishing my friend a very happy birthday and you don’t need to speak it out loud that I’m your best friend too.\n\n" +
                " happy birthday dear!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(38,"img38", "I placed you in my heart since you were born.\n" +
                " You are the best gift ever that I’ve gotten from our parents.\n" +
                " I’m so lucky to have you as my younger brother.\n\n" +
                " Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(39,"img39", "Friend, though the list of our fight is too long,\n" +
                " but still I want to wish a wonderful birthday.\n\n" +
                "happy birthday!!","background3","#223448"));

        // id 40: two lines with no blank line; 40 mod 3 is 1, so background1.
        insertMessage(db, new BirthdayMessage(40,"img40", "Dad, you never did anything wrong in your life so you deserve all the good things in the world. \n" +
                "Have a gorgeous celebration on your special day.","background1","#223448"));

        insertMessage(db, new BirthdayMessage(41,"img41", "You are not only the very best dad, \n" +
                "you are like a role model to me. \n\n" +
                "Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(42,"img42", "Your simple words could bring a big smile to my face.\n" +
                " I’m really thankful to GOD for giving me such a loving sister.\n\n" +
                "Happy birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(43,"img43", "I want to thank you my sis, \n" +
                "for being the most loving and caring sister in the world. \n" +
                "No one understands me better than you.\n\n" +
                " Wish you a Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(44,"img44", "Your birthday is more special to me than you,\n" +
                "because on this day,\n" +
                " I found the most precious friend of my entire life. \n\n" +
                "Happy Birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(45,"img45", "A birthday cake is always good,\n" +
                " but to me a friend like you is undoubtedly great. \n\n" +
                "Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(46,"img46", "Brother, I’m really thankful to you for being an excellent friend of mine.\n\n" +
                " I’m wishing you a Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(47,"img47", "My warmest wishes for the most wonderful mother for her special day.\n\n" +
                " Happy Birthday bro!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(48,"img48", "Bro, throughout the life your valuable advices have led me safely. \n" +
                "Your love is the most precious item to me and your words is my guidance. \n\n" +
                "Happy birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(49,"img49", "Every brother is special,\n" +
                " but for me there is no other brother who can be compared to your qualities and abilities.\n" +
                " On this special day,\n\n" +
                " I wish you a happy birthday!!","background1","#223448"));

        // id 50: a single \n splits the caption, and the greeting shares the second line; 50 mod 3
        // is 2, so background2.
        insertMessage(db, new BirthdayMessage(50,"img50", "The person who has always guided me,\n" +
                " for who I am and loved me the most. Happy Birthday, dad.","background2","#223448"));

        insertMessage(db, new BirthdayMessage(51,"img51", "Sister, you were always my partner in all the amazing works we did, \n" +
                "but I’m going to miss those funny incidents as you are getting older.\n\n" +
                " Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(52,"img52", "May be you are growing older every year, \n" +
                "but to me you’ll always remain as my cute, little sister.\n\n" +
                " Have a Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(53,"img53", "Your simple words can bring smile on my face, \n" +
                "can keep me laughing always.\n\n" +
                " Happy Birthday, sis!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(54,"img54", "Mom, you are the only person in this entire world who can turn my tears into a big smile.\n" +
                " All I want to say is – I love you.\n\n" +
                " Wishing a Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(55,"img55", "Sister, there are so many sweet memories of our old days that can easily make large stories.\n" +
                " I cherish them forever.\n\n" +
                " Have a Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(56,"img56", "I could never find a better friend than you in this whole world.\n\n" +
                " Wishing you a Happy Birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(57,"img57", "Thanks my dear friend,\n" +
                " for being the perfect partner of my simple life.\n\n" +
                " Have a happy birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(58,"img58", "If I’m given the opportunity to pick my best friend,\n" +
                " then I will choose you always as my best friend \n" +
                "because I need you more than anyone.\n\n" +
                " Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(59,"img59", "I’m so glad to have a nephew like you and there is no other nephew in the world that is quite like you.\n" +
                " Have a gorgeous day nephew. \n\n" +
                "Happy Birthday!!","background2","#223448"));

        // id 60: 60 mod 3 is 0, so background3; the last line carries no trailing \n.
        insertMessage(db, new BirthdayMessage(60,"img60", "Happy Birthday, sis. \n" +
                "Can you remember that how we used to smile in our old days?\n" +
                " You still have that pleasant style of smiling and that’s why I love you sister.","background3","#223448"));

        // Capital letters, as in FRIENDSHIP, are stored exactly as written; the column keeps case
        // and text as given.
        insertMessage(db, new BirthdayMessage(61,"img61", "Thanks for being the perfect companion on the rides of FRIENDSHIP.\n" +
                " I always felt out of this globe when we were together. \n\n" +
                "Happy Birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(62,"img62", "Friends always have a special bond between them and no one can break it.\n\n" +
                " Wishing you a Happy Birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(63,"img63", "Brother, your presence in my life has made it more elegant. \n" +
                "I hope you already know it. \n\n" +
                "Happy Birthday, bro!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(64,"img64", "Friend, you have brought plenty of happiness in my life.\n" +
                "Have a special celebration on your special day.","background1","#223448"));

        insertMessage(db, new BirthdayMessage(65,"img65", "The guidance I got in all these years was wonderful.\n" +
                " I’m very grateful to you, mom.\n\n" +
                " Wishing you a very happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(66,"img66", "The best friend in this world deserves world’s best wishes from all.\n" +
                "Happy birthday to you!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(67,"img67", "Brother, I want to thank you for giving all the affection to me throughout my life.\n\n" +
                " Have a nice birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(68,"img68", "Mom, take my heartiest gratitude on your special day. \n" +
                "I love you.\n\n" +
                " Happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(69,"img69", "You are the most amazing, good-looking and smart person I’ve ever met in my entire life.\n" +
                " Love you dad. \n\n" +
                "Happy birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(70,"img70", "I want to wish the greatest sister a very happy birthday.\n\n" +
                " Love you, sis!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(71,"img71", "No one else has the biggest heart in this world.\n\n" +
                " Happy birthday, friend!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(72,"img72", "A loving sister like you can bring me the faith that I’m never alone,\n" +
                " because you are always beside me.\n\n" +
                " Happy Birthday, sis!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(73,"img73", "I want to wish a very Happy Birthday to the smartest friend in this entire world.\n\n" +
                "happy birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(74,"img74", "Brothers like you are very similar to the best friends.\n\n" +
                " Happy Birthday my dear best friend!!","background2","#223448"));

        // The en dash is stored as part of the caption text like any other character.
        insertMessage(db, new BirthdayMessage(75,"img75", "You cannot compare the relation between brothers to anything in the world – especially the millions of memories that you cherish.\n\n" +
                " Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(76,"img76", "Friend, we shared so many laughs and thoughts and also boosted each other up when we were down.\n\n" +
                " Have a wonderful birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(77,"img77", "Happy Birthday, sister.\n" +
                " I believe this new year of your life will you the wonderful things in your life.\n\n" +
                " Love you so much!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(78,"img78", "My loving brother,\n" +
                "I’m so glad to have you and you’re such a friend whom I’ll be loving throughout my entire life!\n\n" +
                "Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(79,"img79", "Wishing a very Happy Birthday to my lovely mom.\n" +
                " I want to thank you for being my best friend as well.\n\n" +
                "happy birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(80,"img80", "There are so many important things that I’ve learnt from you. \n\n" +
                "Happy Birthday, dad!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(81,"img81", "Sis, we are a great pair because we always look gorgeous in our photos!\n\n" +
                " Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(82,"img82", "The years we shared while growing up are like treasures to me.\n" +
                " I can remember our every moment of laughter. \n\n" +
                "Happy Birthday, my dear friend!!","background1","#223448"));

        // id 83: 83 mod 3 is 2, so background2, image img83.
        insertMessage(db, new BirthdayMessage(83,"img83", "There might be thousands of sisters in this world,\n" +
                " but to me you are the best,\n" +
                " without any doubt. \n\n" +
                "Happy Birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(84,"img84", "I’m so lucky that I have such a beautiful and precious relationship with my loving and wonderful friend.\n\n" +
                " Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(85,"img85", "You are the one for whom I have understood the love and accompany of a sister.\n\n" +
                " Happy Birthday, sis!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(86,"img86", "Wishing Happy Birthday to my charming and extremely talented friend.\n\n" +
                "happy birthday!!","background2","#223448"));

        // From here image names restart: image index = id − 86, so id 87 gets img1 and id 100 gets
        // img14. The sound cycle is unaffected, and 87 mod 3 is 0, so background3.
        insertMessage(db, new BirthdayMessage(87,"img1", "Sister, your presence in my life has made it more gorgeous.\n" +
                " I hope you already know it.\n\n" +
                " Happy Birthday, sis!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(88,"img2", "Wishing my best friend a big happy birthday. \n" +
                "This special day is only made for you.\n\n" +
                "happy birthday!!","background1","#223448"));

        // id 89: image index 89 − 86 = 3, so img3; 89 mod 3 is 2, so background2.
        insertMessage(db, new BirthdayMessage(89,"img3", "I’m thanking you for always being a perfect companion on my journey.\n" +
                " Without you I would have been absolutely lost. \n" +
                "Wishing you a very Happy Birthday, mom.\n\n" +
                "happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(90,"img4", "We’ve shared many good times and did so many things.\n" +
                "Thanks for everything.\n\n" +
                " Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(91,"img5", "Though we argue about many things and irritate each other.\n" +
                " But I love you and consider you always as my best friend.\n\n" +
                " Happy Birthday, friend!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(92,"img6", "Wishing a happy birthday to my amazing cousin.\n" +
                " I hope all your dreams will come true very soon.\n\n" +
                "happy birthday!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(93,"img7", "It’s so great to have you as my best friend. \n" +
                "I would like to share my every single moment with you.\n\n" +
                " Happy Birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(94,"img8", "Dad, please keep in mind that I love you so much.\n" +
                " I’m wishing you a lovely and colorful birthday.\n\n" +
                "happy birthday!!","background1","#223448"));

        insertMessage(db, new BirthdayMessage(95,"img9", "I’m sending this birthday message to the best-looking and extraordinary sister in the world.\n\n" +
                " Love you so much!!","background2","#223448"));

        insertMessage(db, new BirthdayMessage(96,"img10", "I hope your birthday is going to be a terrific one.\n" +
                " Enjoy your day and be happy always.\n\n" +
                " Happy birthday!!","background3","#223448"));

        insertMessage(db, new BirthdayMessage(97,"img11", "The world has become a better place to me and it’s only for your presence in my life.\n" +
                " Thank you so much. \n\n" +
                "Happy birthday!!","background1","#223448"));

        // id 98: image index 98 − 86 = 12, so img12; 98 mod 3 is 2, so background2.
        insertMessage(db, new BirthdayMessage(98,"img12", "Set the world on fire with your dreams and use the flame to light a birthday candle. \n\n" +
                "HAPPY BIRTHDAY !!","background2","#223448"));

        // No \n in this caption, so it is stored as one line.
        insertMessage(db, new BirthdayMessage(99,"img13", "Some people get wiser with age. Some people get richer with age. But everybody gets older with age. So good luck on the other two & Happy Birthday!","background3","#223448"));

        // Last row: image index 100 − 86 = 14, so img14, and 100 mod 3 is 1, so background1. After
        // it the new table holds rowids 1 to 100.
        insertMessage(db, new BirthdayMessage(100,"img14", "I wish that I could be the greatest friend in the world, but there is no way to be a better friend than you are. Happy Birthday.","background1","#223448"));
    }

    /**
     * Writes to the db handle it receives, so during onCreate the insert joins the open creation
     * transaction. message.id is left out, so SQLite assigns the next rowid, one more than the
     * largest existing id, instead of the id the object carries.
     */
    public void insertMessage(SQLiteDatabase db, BirthdayMessage message) {
        // Always holds four keys, even when a field is null, so insert never gets an empty set of
        // values and the null nullColumnHack is never needed.
        ContentValues values = new ContentValues();
        // Keys are column names, not field names; they must match the CREATE TABLE statement in
        // onCreate exactly.
        values.put("image", message.image);
        values.put("caption", message.caption);
        values.put("sound", message.sound);
        // The field backgroundColor is stored under the column name bcolor, which is also index 4
        // in getAllMessages.
        values.put("bcolor", message.backgroundColor);
        db.insert(TABLE_NAME, null, values);
    }
}

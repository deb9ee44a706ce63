package t6;

import android.content.Context;

/** Stands for the barteksc PDF viewer's default scroll handle (not served); nothing is drawn. */
public class a_2 {

    public a_2(Context context) {
    }
}

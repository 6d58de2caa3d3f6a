/*
 * Maps a message tag to the string resource of its label. Only tags 1, 3 and 16 have labels; every
 * other value, including 0 or negatives, falls through to tag_other.
 */
package app.model;

import com.ellara.newmarathistatus.R;

/**
 * A message's tag is the smscategory it belongs to.
 */
public class MessageTags {

    public static int getTagNameRes(int tag) {
        switch (tag) {
            case 1:
                return R.string.tag_jokes;
            case 3:
                return R.string.tag_shayari;
            case 16:
                return R.string.tag_status;
            default:
                return R.string.tag_other;
        }
    }
}

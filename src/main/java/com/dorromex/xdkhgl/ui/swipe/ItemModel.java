/*
 * Serializable holder of an image resource id, a title and a description.
 */
package com.dorromex.xdkhgl.ui.swipe;

import java.io.Serializable;

public class ItemModel implements Serializable{

    public int imgRes;
    public String title;
    public String desc;

}

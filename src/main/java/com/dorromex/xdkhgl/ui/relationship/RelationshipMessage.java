/*
 * Carries a festival title that RelationshipFragment uses to select its matching tab and scroll to
 * it.
 */
package com.dorromex.xdkhgl.ui.relationship;

public class RelationshipMessage {
    String festival;
    public RelationshipMessage(String festival){
        this.festival = festival;
    }
}

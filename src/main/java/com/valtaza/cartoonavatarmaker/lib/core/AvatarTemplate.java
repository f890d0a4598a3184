package com.valtaza.cartoonavatarmaker.lib.core;

/**
 * A ready-made avatar. Its list item shows {@code part} drawn by an AvatarView.
 */
public class AvatarTemplate {
    public AvatarTemplatePart part;

    public AvatarTemplate(AvatarTemplatePart part) {
        this.part = part;
    }
}

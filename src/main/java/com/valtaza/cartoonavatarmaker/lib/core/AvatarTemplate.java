package com.valtaza.cartoonavatarmaker.lib.core;

import java.io.Serializable;

/**
 * A ready-made avatar. Its list item shows {@code part} drawn by an AvatarView.
 */
public class AvatarTemplate implements Serializable {
    public AvatarTemplatePart part;

    public AvatarTemplate(AvatarTemplatePart part) {
        this.part = part;
    }
}

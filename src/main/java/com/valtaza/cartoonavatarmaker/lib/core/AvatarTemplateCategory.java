package com.valtaza.cartoonavatarmaker.lib.core;

import java.util.List;

/**
 * A named group of templates, shown as one tab.
 */
public class AvatarTemplateCategory {
    public String name;
    public List<AvatarTemplate> templates;

    public AvatarTemplateCategory(String name, List<AvatarTemplate> templates) {
        this.name = name;
        this.templates = templates;
    }
}

/*
 * Builds the built-in template categories from compact int tables and keeps them after the first
 * call. toTemplates turns each row into an AvatarTemplatePart: it looks part variants up in
 * AvatarDataProvider and reads the colours from the row's tail.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import com.blankj.utilcode.util.StringUtils;

import czqf.hhhjj.hdios.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The built-in templates, by category. Each row gives the built-in part of every type, in
 * AvatarPartType order (1 is a type's first part, 0 is none), then the skin, eyeball and hair
 * colours (0 is no tint).
 */
public class AvatarTemplateProvider {
    /**
     * Every row needs 16 entries, 13 part variants followed by 3 colours. A variant larger than
     * the type's part count throws when converted.
     */
    private static final int[][] EVERYDAY = {
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0},
            {2, 1, 3, 3, 2, 2, 2, 2, 1, 2, 1, 0, 3, 0xFFFFE0CC, 0, 0xFFFBC02D},
            {3, 2, 2, 2, 1, 1, 1, 1, 2, 1, 2, 0, 2, 0xFF7A4E30, 0xFF2E7D32, 0},
    };
    private static final int[][] SMART = {
            {1, 2, 2, 1, 1, 2, 1, 2, 2, 1, 0, 1, 2, 0, 0, 0},
            {3, 1, 1, 3, 2, 1, 2, 1, 1, 2, 2, 2, 1, 0xFFB07850, 0xFF6A1B9A, 0xFFBDBDBD},
    };
    private static List<AvatarTemplateCategory> sCategories;

    /**
     * Category names are read from resources on the first call only; later calls return the same
     * unmodifiable list.
     */
    public static List<AvatarTemplateCategory> getCategories() {
        if (sCategories == null) {
            List<AvatarTemplateCategory> categories = new ArrayList<>();
            categories.add(new AvatarTemplateCategory(StringUtils.getString(R.string.cam_template_everyday), toTemplates(EVERYDAY)));
            categories.add(new AvatarTemplateCategory(StringUtils.getString(R.string.cam_template_smart), toTemplates(SMART)));
            sCategories = Collections.unmodifiableList(categories);
        }
        return sCategories;
    }

    private static List<AvatarTemplate> toTemplates(int[][] rows) {
        List<AvatarTemplate> templates = new ArrayList<>();
        AvatarPartType[] types = AvatarPartType.values();
        AvatarColorType[] colorTypes = AvatarColorType.values();
        for (int[] row : rows) {
            AvatarTemplatePart part = new AvatarTemplatePart();
            for (AvatarPartType type : types) {
                // Example: the second EVERYDAY row has 2 for background, so get(1) picks
                // cam_part_background_2. Its 0 for glasses leaves that type unset, which
                // AvatarView draws as nothing.
                int variant = row[type.ordinal()];
                if (variant > 0) {
                    part.setPartBean(type, AvatarDataProvider.getAvatarPart(type).get(variant - 1));
                }
            }
            for (AvatarColorType colorType : colorTypes) {
                // Colours start right after the 13 part entries: SKIN at index 13, EYE_BALL at 14
                // and HAIR at 15. A 0 is stored as it is and reads back as no tint.
                part.setPartColor(colorType, row[types.length + colorType.ordinal()]);
            }
            templates.add(new AvatarTemplate(part));
        }
        return templates;
    }
}

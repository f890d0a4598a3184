package com.valtaza.cartoonavatarmaker.lib.core;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A snapshot of an avatar: the chosen part of each type and the colour of each colour type. A
 * type with no part draws nothing; the colour 0 means no tint.
 */
public class AvatarTemplatePart implements Serializable {
    private final Map<AvatarPartType, AvatarPartBean> parts = new EnumMap<>(AvatarPartType.class);
    private final Map<AvatarColorType, Integer> colors = new EnumMap<>(AvatarColorType.class);

    public AvatarPartBean getPartBean(AvatarPartType type) {
        return parts.get(type);
    }

    public void setPartBean(AvatarPartType type, AvatarPartBean bean) {
        parts.put(type, bean);
    }

    public int getPartColor(AvatarColorType type) {
        Integer color = colors.get(type);
        return color == null ? 0 : color;
    }

    public void setPartColor(AvatarColorType type, int color) {
        colors.put(type, color);
    }

    public AvatarTemplatePart copy() {
        AvatarTemplatePart part = new AvatarTemplatePart();
        part.parts.putAll(parts);
        part.colors.putAll(colors);
        return part;
    }

    /**
     * The avatar shown before anything is chosen: the first built-in part of each type, without
     * the accessories.
     */
    public static AvatarTemplatePart createDefault() {
        AvatarTemplatePart part = new AvatarTemplatePart();
        for (AvatarPartType type : AvatarPartType.values()) {
            if (type != AvatarPartType.feature && type != AvatarPartType.glasses) {
                List<AvatarPartBean> beans = AvatarDataProvider.getAvatarPart(type);
                part.setPartBean(type, beans.get(0));
            }
        }
        return part;
    }
}

package com.valtaza.cartoonavatarmaker.lib.core;

import stark.common.basic.redo.RedoUndoController;

/**
 * Undo/redo history of avatar snapshots.
 */
public class AvatarRedoUndoController extends RedoUndoController<AvatarTemplatePart> {
}

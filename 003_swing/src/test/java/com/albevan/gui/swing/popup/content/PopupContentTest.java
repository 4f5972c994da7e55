/*
 * Checks how PopupContent fills its fields from a message context, a code, a message and a style.
 * The identifier is the context identifier followed by the code, a missing title comes from the
 * style, and missing options default to a single OK. The error style shows its code, while info
 * and warning do not.
 */
package com.albevan.gui.swing.popup.content;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PopupContentTest {

    private static final MessageContext TOOL = new MessageContext("Tool");

    @Test
    public void errorPopupJoinsContextAndCodeAndTakesTranslatedDefaultTitleAndOk() {
        final PopupContent content = new PopupContent(TOOL, 12, "Gripper lost", PopupStyle.ERROR);

        // Context "Tool" and code 12 are joined with no separator into "Tool12".
        assertEquals("Tool12", content.getIdentifier());
        assertEquals("Error", content.getTitle());
        assertEquals("Gripper lost", content.getMessage());
        assertTrue(content.getPopupStyle().mustShowCode());
        assertEquals("[OK]", content.getPopupOptions().toString());
    }

    @Test
    public void defaultTitleAndOptionsFillOnlyWhatIsNotGiven() {
        // An explicit title "Check" wins over the style's default, yet the options still fall back
        // to OK.
        final PopupContent titled = new PopupContent(TOOL, 3, "Check", "Msg", PopupStyle.WARNING);
        assertEquals("Check", titled.getTitle());
        assertEquals("[OK]", titled.getPopupOptions().toString());

        // Given options replace the OK default, while the title still comes from the style.
        final PopupContent info = new PopupContent(TOOL, 4, "Msg", PopupStyle.INFO, PopupOptionGroup.OK_CANCEL);
        assertEquals("Info", info.getTitle());
        assertEquals("[OK, Cancel]", info.getPopupOptions().toString());

        final PopupContent warning = new PopupContent(TOOL, 5, "Msg", PopupStyle.WARNING, PopupOptionGroup.YES_NO);
        assertEquals("Warning", warning.getTitle());
        assertEquals("[Yes, No]", warning.getPopupOptions().toString());
        assertFalse(PopupStyle.INFO.mustShowCode() || PopupStyle.WARNING.mustShowCode());
    }
}

package com.albevan.gui.swing.popup.content;

/**
 * Names where a popup message comes from; its identifier prefixes the identifiers of the popups of that context.
 */
public class MessageContext {
    private final String _identifier;

    /**
     * @param identifier The identifier of this context, like "Tool".
     */
    public MessageContext(final String identifier) {
        _identifier = identifier;
    }

    public String getIdentifier() {
        return _identifier;
    }
}

package com.vr9.cv62.tvl.utils.event;

/**
 * What screens post on the default EventBus: a type code (1 close screens, 2 back in front,
 * 3 gone to the background, 4 love event saved, 5 love event deleted) and an optional payload.
 */
public class MessageEvent {
    /**
     * Compared against the codes listed above; there are no named constants for them.
     */
    public final int type;
    public final Object data;

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }
}

package com.example.obs.player.constant;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"Lcom/example/obs/player/constant/EventTag;", "", "()V", "REFRESH_CHAT", "", "REFRESH_LOTTERY", "SALES_COUNT", "app_y532Release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class EventTag {
    @NotNull()
    public static final java.lang.String REFRESH_CHAT = "refresh_chat";
    @NotNull()
    public static final java.lang.String REFRESH_LOTTERY = "REFRESH_LOTTERY";
    @NotNull()
    public static final java.lang.String SALES_COUNT = "SALES_COUNT";
    @NotNull()
    public static final com.example.obs.player.constant.EventTag INSTANCE = new EventTag();
    
    private EventTag() {
        super();
    }
}

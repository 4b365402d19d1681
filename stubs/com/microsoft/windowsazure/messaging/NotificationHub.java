package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Azure Notification Hubs client (com.microsoft.azure:notification-hubs-android-sdk,
 * not served by the registry), a push sign-up service: it keeps the template registrations it is
 * given, one per hub, device handle and template name, instead of sending them to the service.
 */
public class NotificationHub {

    /** Template body and tags, keyed by "hub/handle/template name". */
    public static final Map<String, Registration> registrations = new ConcurrentHashMap<>();

    public static final class Registration {
        public final String template;
        public final Set<String> tags;

        Registration(String template, Set<String> tags) {
            this.template = template;
            this.tags = tags;
        }
    }

    private final String notificationHubPath;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        if (connectionString == null || !connectionString.startsWith("Endpoint=")) {
            throw new IllegalArgumentException("connectionString");
        }
        this.notificationHubPath = notificationHubPath;
    }

    public Registration registerTemplate(String pnsHandle, String templateName, String template, String... tags)
            throws Exception {
        if (pnsHandle == null || pnsHandle.isEmpty()) throw new IllegalArgumentException("pnsHandle");
        Registration registration = new Registration(template, new LinkedHashSet<>(Arrays.asList(tags)));
        registrations.put(notificationHubPath + "/" + pnsHandle + "/" + templateName, registration);
        return registration;
    }
}

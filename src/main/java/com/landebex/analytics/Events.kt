/*
 * Holds the Firebase event names and Bundle keys that the analytics helpers share, so each logged
 * name is defined in one place.
 */
package com.landebex.analytics

//screens
const val EVENT_SCREEN = "Screen"
const val EVENT_SCREEN_COMMANDS = "screen_commands"
const val EVENT_SCREEN_COMMANDS_DETAILS = "screen_commands_details"
const val EVENT_SCREEN_STATUS = "screen_status"
const val EVENT_SCREEN_STATUS_DETAILS = "screen_status_details"
const val EVENT_SCREEN_ABOUT_US = "screen_about_us"
const val EVENT_CHANGE_LANGUAGE = "menu_change_language"
const val EVENT_COMMANDS_COPY = "command_copy"
const val EVENT_COMMANDS_SHARE = "command_share"
const val EVENT_STATUS_DOWNLOAD = "status_download"
const val EVENT_STATUS_SHARE = "status_share"
const val EVENT_INSTA_CLICK = "insta_click"
const val EVENT_YTUBE_CLICK = "y_tube_click"
const val EVENT_SHARE_APP = "menu_share_app"
const val EVENT_MORE_APPS = "menu_more_apps"

/**
 * These are parameter keys inside an event's Bundle rather than event names.
 */
const val EVENT_VALUE_NAME = "name"
const val EVENT_VALUE_LANGUAGE = "language"

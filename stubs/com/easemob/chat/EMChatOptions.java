// Stands in for the chat SDK's (not served) chat options; callers only keep a reference.
package com.easemob.chat;

public class EMChatOptions {
}

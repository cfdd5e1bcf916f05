// Stands in for the chat SDK's (not served) message body base class.
package com.easemob.chat;

public abstract class MessageBody {
}

// Stands in for the chat SDK's (not served) contact listener: invitations reach the logged-in user through it.
package com.easemob.chat;

public interface EMContactListener {
	void onContactInvited(String username, String reason);
}

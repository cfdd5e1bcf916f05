package cn.vellanex.travel;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

// The README's start command: starts the backend stand-in, runs LaunchApp (the launcher in Robolectric, the host)
// and exits.
public class StartApp {

	public static void main(String[] args) {
		BackendServer.start();
		Result result = new JUnitCore().run(LaunchApp.class);
		if (!result.wasSuccessful()) {
			System.out.println(result.getFailures());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}

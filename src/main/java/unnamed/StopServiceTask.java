/*
 * Stops the recording service after a 100 ms pause: it turns the notification off if enabled,
 * leaves the foreground and stops. An interrupt during the pause skips all of these steps.
 */
package unnamed;

import com.alrolio.amin.service.RecordServiceDefault;

public final class StopServiceTask implements Runnable {
	private RecordServiceDefault service;

	public StopServiceTask(RecordServiceDefault recordServiceDefault) {
		service = recordServiceDefault;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(100);
			if (RecorderPreferences.isShowNotification(service)) {
				RecordServiceDefault.toggleNotification(service, false);
			}
			service.stopForeground(true);
			service.stopSelf();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}

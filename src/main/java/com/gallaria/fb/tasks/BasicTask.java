/*
 * Base for screen tasks: Start hands the task to the task manager and records its name as current.
 */
package com.gallaria.fb.tasks;

import com.gallaria.fb.TaskEnum;
import com.gallaria.fb.TaskSet;

import brirovel.task.Task;
import brirovel.task.TaskManager;

public class BasicTask extends Task {
	protected TaskEnum m_taskName=null;
	
	public void Start() {
		try {
			TaskManager.Singleton().StartTask(this);
			TaskSet.CurrentTask=m_taskName;
		} catch (Exception e) {}
	}
}

/*
 * Keeps at most one current task and forwards frame updates and draws to it. StartTask ends the
 * old task before the new one's vBegin, and EndTask leaves no task, after which Update and Draw do
 * nothing.
 */
package brirovel.task;

/**
 * Holds the current task; starting another ends it first.
 */
public class TaskManager {
	protected static TaskManager m_instance=null;

	public static TaskManager Singleton() {
		if(m_instance==null) {
			m_instance=new TaskManager();
		}
		return m_instance;
	}

	protected Task m_current=null;

	public void StartTask(Task task) {
		if(m_current!=null) {
			m_current.vEnd();
		}
		m_current=task;
		// task must not be null. Restarting the task that is already current calls its vEnd and
		// then its vBegin.
		task.vBegin();
	}

	public void EndTask() {
		if(m_current!=null) {
			m_current.vEnd();
		}
		m_current=null;
	}

	public Task GetCurrentTask() {
		return m_current;
	}

	public void Update(float elapsed) {
		if(m_current!=null) {
			m_current.vMain(elapsed);
		}
	}

	public void Draw(float elapsed) {
		if(m_current!=null) {
			m_current.vDraw(elapsed);
		}
	}
}

package app.callback;

/**
 * Claims a task's gold, and loads the task list.
 */
public interface SelectionListener {
    void addGold(String taskId);
    void loadTasks();
}

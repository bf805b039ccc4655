/*
 * Creates request tasks, either from a key and options or as an empty task.
 */
package unnamed;

public interface RequestFactory {
    RequestTask createTask(RequestKey requestKey, RequestOptions requestOptions);

    RequestTask createEmptyTask();
}

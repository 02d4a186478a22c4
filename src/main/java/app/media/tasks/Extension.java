package app.media.tasks;

/** An optional player part, made by class through its public no-argument constructor. */
public class Extension {
}

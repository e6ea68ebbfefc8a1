// Stand-in for the DateUtils B4X library module (only the type of unused fields), written from its callers.
package b4a.example;

public class dateutils {
}

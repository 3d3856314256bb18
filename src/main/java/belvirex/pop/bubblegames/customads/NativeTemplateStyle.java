package belvirex.pop.bubblegames.customads;

/**
 * Style options that a template keeps through setStyles. It holds no option yet.
 */
public class NativeTemplateStyle
{
}

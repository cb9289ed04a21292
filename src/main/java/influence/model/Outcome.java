package influence.model;

/**
 * An outcome that InfluenceStorage keeps.
 */
public class Outcome {
}
